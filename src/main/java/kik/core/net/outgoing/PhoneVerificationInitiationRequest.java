/*
 * Starts phone verification by sending the number, country code and client token.
 * PhoneVerificationRequest reads the reply's reference and state, and that reference is what a
 * later PhoneVerificationVerifyCodeRequest takes.
 */
package kik.core.net.outgoing;

import com.google.gson.JsonObject;

/**
 * Asks the server to send a verification code to a phone number.
 */
public class PhoneVerificationInitiationRequest extends PhoneVerificationRequest {
    private final String phoneNumber;
    private final String countryCode;
    private final String clientToken;

    /**
     * The id comes from SessionIdProvider through the superclass, which passes null.
     */
    public PhoneVerificationInitiationRequest(String phoneNumber, String countryCode, String clientToken) {
        this.phoneNumber = phoneNumber;
        this.countryCode = countryCode;
        this.clientToken = clientToken;
    }

    @Override
    public String getOperation() {
        return "phone.verify.start";
    }

    @Override
    protected void writeRequest(JsonObject out) {
        out.addProperty("phone", phoneNumber);
        out.addProperty("country", countryCode);
        out.addProperty("token", clientToken);
    }
}
