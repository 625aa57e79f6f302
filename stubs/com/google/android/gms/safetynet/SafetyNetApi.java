// Stand-in for Google Play services' SafetyNetApi (plain stand-in): the attestation call.
package com.google.android.gms.safetynet;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;

public interface SafetyNetApi {

    PendingResult<AttestationResult> attest(GoogleApiClient client, byte[] nonce);

    interface AttestationResult extends Result {
        /** The attestation as a compact JWS, or null when the call failed. */
        String getJwsResult();
    }
}
