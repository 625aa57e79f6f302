/*
 * Receives the outcome of a SafetyNet attestation and forwards the signed JWS string to the server
 * for verification. A failed status or an empty JWS is only logged, and nothing is sent for that
 * attempt. On debuggable builds the JWS is first split into its three dot-separated parts, and
 * each part is Base64-decoded for inspection; this step never changes what is sent. The server's
 * verdict and any send failure are only logged. The callback borrows the logger and the connection
 * of the SafetyNetValidator that created it.
 */
package lynx.stock.challenge;

import android.util.Base64;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.safetynet.SafetyNetApi;
import com.fenterex.antispam.safetynet.rpc.SafetynetService;
import com.fenterex.events.PromiseCallback;

import kik.core.xiphias.RpcResponse;
import kik.core.xiphias.XiphiasRpc;

import lynx.stock.util.DeviceUtils;
import lynx.stock.util.DisplayFormatUtil;

/**
 * Holds only the validator whose connection carries the verify request; SafetyNetValidator creates
 * one instance through of for each attest call.
 */
final class AttestationResultCallback implements ResultCallback {

    private final SafetyNetValidator validator;

    private AttestationResultCallback(SafetyNetValidator validator) {
        this.validator = validator;
    }

    public static ResultCallback of(SafetyNetValidator validator) {
        return new AttestationResultCallback(validator);
    }

    @Override
    public final void onResult(Result result) {
        // The cast assumes this callback is registered only on an attestation request, as
        // requestNonce does; any other Result type throws ClassCastException.
        final SafetyNetApi.AttestationResult attestationResult = (SafetyNetApi.AttestationResult) result;
        Status status = attestationResult.getStatus();
        String jwsResult = attestationResult.getJwsResult();
        // A failed status and a successful status with a null or empty JWS both end here, so only
        // a non-empty JWS is ever forwarded.
        if (!status.isSuccess() || DisplayFormatUtil.isNullOrEmpty(jwsResult)) {
            SafetyNetValidator.logger.warn("ERROR! " + status.getStatusCode() + " " + status.getStatusMessage());
        } else {
            if (DeviceUtils.isDebuggable()) {
                new StringBuilder()
                        .append("Success! SafetyNet result:\n")
                        .append(jwsResult)
                        .append("\n");
                // Split the JWS into header, data and signature for inspection
                final String[] jwsParts = jwsResult.split("[.]");
                byte[][] decodedParts = null;
                // split takes a regex, so the dot is bracketed to match it literally. A token
                // shaped a.b.c gives three parts and is decoded, while a.b gives two and is
                // rejected.
                if (jwsParts.length != 3) {
                    SafetyNetValidator.logger.error("Failure: Illegal JWS signature format. The JWS consists of " +
                            jwsParts.length +
                            " parts instead of 3.");
                } else {
                    // URL_SAFE decodes the - and _ alphabet that JWS uses; Base64.decode throws
                    // IllegalArgumentException on text that is not valid Base64.
                    decodedParts = new byte[][] {
                            Base64.decode(jwsParts[0], Base64.URL_SAFE),
                            Base64.decode(jwsParts[1], Base64.URL_SAFE),
                            Base64.decode(jwsParts[2], Base64.URL_SAFE) };
                }
                if (decodedParts == null) {
                    SafetyNetValidator.logger.warn("Success; failure parsing response.");
                } else {
                    new StringBuilder().append("Header: ").append(new String(decodedParts[0])).append("\n");
                    new StringBuilder().append("Data: ").append(new String(decodedParts[1])).append("\n");
                    new StringBuilder().append("Signature: ").append(new String(decodedParts[2])).append("\n");
                }
            }
            // Sends the raw JWS, not the decoded parts, over the validator's connection; the
            // verdict arrives later in the listener below.
            XiphiasRpc.verifyAttestationResult(SafetynetService.VerifyAttestationResultRequest.newBuilder().setJwsResult(jwsResult).build()).send(this.validator.communication).addListener(new PromiseCallback()
            {
                @Override
                public final void succeeded(Object value) {
                    final RpcResponse response = (RpcResponse) value;
                    // Each outcome only logs: OK and unlisted values do nothing, and no branch
                    // here starts a new attestation.
                    switch (((SafetynetService.VerifyAttestationResultResponse) response.getResponse()).getResult()) {
                        case OK:
                            break;
                        case INVALID_NONCE:
                            SafetyNetValidator.logger.warn("Kik server response indicates invalid SafetyNet nonce. Will try again on next bind");
                            break;
                        case MALFORMED_REQUEST:
                        case UNRECOGNIZED:
                            SafetyNetValidator.logger.warn("Kik server response indicates invalid SafetyNet request.");
                            break;
                        default:
                            break;
                    }

                }

                @Override
                public final void failed(Throwable unusedThrowable) {
                    // A send failure is only logged, and no retry is started from this callback.
                    SafetyNetValidator.logger.warn("Failed sending SafetyNet result to Kik server");
                }
            });
        }
    }

}
