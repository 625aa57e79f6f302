/*
 * Finishes phone verification: it sends the reference from the starting request's reply, with the
 * entered code and client token. The shared parent then reads the new state and reports the
 * reply's code through getErrorCode when the state is 3.
 */
package kik.core.net.outgoing;

import com.google.gson.JsonObject;

/**
 * Sends the code the user received for a verification started before.
 */
public class PhoneVerificationVerifyCodeRequest extends PhoneVerificationRequest {
    private final String verificationReference;
    private final String code;
    private final String clientToken;

    public PhoneVerificationVerifyCodeRequest(String verificationReference, String code, String clientToken) {
        this.verificationReference = verificationReference;
        this.code = code;
        this.clientToken = clientToken;
    }

    @Override
    public String getOperation() {
        return "phone.verify.code";
    }

    @Override
    protected void writeRequest(JsonObject out) {
        out.addProperty("reference", verificationReference);
        out.addProperty("code", code);
        out.addProperty("token", clientToken);
    }
}
