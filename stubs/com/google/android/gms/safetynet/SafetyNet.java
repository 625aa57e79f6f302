// Stand-in for Google Play services' SafetyNet (no Play services here; plain stand-in that
// contacts no server): an attestation is an unsigned JWS ("alg" "none", no signature) whose
// payload carries the nonce, the time, the package name and a verdict of false for both
// ctsProfileMatch and basicIntegrity, since nothing on this device vouches for it. A server that
// checks the signature rejects it.
package com.google.android.gms.safetynet;

import android.util.Base64;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

public final class SafetyNet {

    public static final Api API = new Api("SafetyNet.API");

    public static final SafetyNetApi SafetyNetApi = new SafetyNetApi() {
        @Override
        public PendingResult<AttestationResult> attest(GoogleApiClient client, byte[] nonce) {
            if (!client.isConnected() || !client.hasApi(API)) {
                return new PendingResult<>(result(new Status(Status.API_NOT_CONNECTED, "API_NOT_CONNECTED"), null));
            }
            try {
                JSONObject payload = new JSONObject()
                        .put("nonce", Base64.encodeToString(nonce, Base64.NO_WRAP))
                        .put("timestampMs", System.currentTimeMillis())
                        .put("apkPackageName", client.getContext().getPackageName())
                        .put("ctsProfileMatch", false)
                        .put("basicIntegrity", false);
                String jws = part("{\"alg\":\"none\"}") + "." + part(payload.toString()) + ".";
                return new PendingResult<>(result(new Status(Status.SUCCESS, null), jws));
            } catch (JSONException e) {
                return new PendingResult<>(result(new Status(8, e.getMessage()), null));
            }
        }
    };

    private SafetyNet() {
    }

    private static String part(String json) {
        return Base64.encodeToString(json.getBytes(StandardCharsets.UTF_8),
                Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
    }

    private static SafetyNetApi.AttestationResult result(final Status status, final String jws) {
        return new SafetyNetApi.AttestationResult() {
            @Override
            public Status getStatus() {
                return status;
            }

            @Override
            public String getJwsResult() {
                return jws;
            }
        };
    }
}
