package lynx.stock.challenge;

import com.fenterex.events.Promise;

/**
 * Sends a verification code to a phone number and checks the code entered, with a wait before a
 * code may be sent again.
 */
public interface PhoneVerificationNetworkProvider {

    /** Resolved with the verification reference the code is checked against. */
    Promise<String> requestCode(PhoneNumberModel phoneNumber);

    /** Resolved with the verified reference when the code matches. */
    Promise<String> verifyCode(String verificationReference, String verificationCode);

    /** Sends the code again to the number last asked for. */
    Promise<String> retry();

    /** Milliseconds left before another code may be sent; 0 when one may. */
    long getResendDelay();

    void resetResendDelay();

    /** The server would not send a code; reason is 0, 2 (too soon), 400 or 500. */
    class VerificationInitiationFailure extends Exception {
        public final int reason;

        public VerificationInitiationFailure(int reason) {
            super("Phone verification initiation failed: " + reason);
            this.reason = reason;
        }
    }

    /** The code was not accepted; reason is 0, 400, 401 (wrong code) or 500. */
    class VerifyCodeFailure extends Exception {
        public final int reason;

        public VerifyCodeFailure(int reason) {
            super("Phone verification code failed: " + reason);
            this.reason = reason;
        }
    }
}
