/*
 * Sends phone verification initiation and code-check requests over the connection and turns their
 * replies into promises of a reference string. A successful initiation stamps lastRequestTime, and
 * getResendDelay turns that stamp into a 60-second cooldown during which requestCode fails at once
 * without sending. The last number passed to requestCode is remembered so that retry can resend
 * it. On failure the request's error code is mapped to a failure code: 400 and 500 pass through
 * for both request types, 401 passes through only for code checks, and anything else becomes 0.
 */
package lynx.stock.challenge;

import com.fenterex.events.Promise;
import com.fenterex.events.PromiseCallback;
import com.fenterex.events.Promises;

import kik.core.interfaces.ICommunication;
import kik.core.net.outgoing.OutgoingRequest;
import kik.core.net.outgoing.PhoneVerificationInitiationRequest;
import kik.core.net.outgoing.PhoneVerificationVerifyCodeRequest;

import lynx.stock.util.DisplayFormatUtil;

/**
 * Sends phone verification requests to the server.
 */
public final class PhoneVerificationClient implements PhoneVerificationNetworkProvider {

    private ICommunication communication;
    /**
     * Sent along with every initiation and verify request.
     */
    private String clientToken;

    /**
     * Zero until the first successful initiation, which makes the first getResendDelay return
     * zero.
     */
    private long lastRequestTime = 0;
    private PhoneNumberModel lastPhoneNumber;

    public PhoneVerificationClient(ICommunication communication, String clientToken) {
        this.communication = communication;
        this.clientToken = clientToken;
    }

    @Override
    public Promise<String> requestCode(PhoneNumberModel phoneNumber) {
        // Stored before the cooldown check, so retry reuses this number even when this call is
        // rejected.
        lastPhoneNumber = phoneNumber;
        if (getResendDelay() > 0) {
            // Code 2 marks a request refused by the cooldown; no packet is sent.
            return Promises.rejected(new VerificationInitiationFailure(2));
        } else {
            final PhoneVerificationInitiationRequest request =
                            new PhoneVerificationInitiationRequest(
                            String.valueOf(phoneNumber.getPhoneNumber()),
                            String.valueOf(phoneNumber.getCountryCode().callingCode),
                            clientToken);

            final Promise<String> result = new Promise<>();
            communication.sendPacket(request).addListener(new PromiseCallback<OutgoingRequest>() {
                @Override
                public void succeeded(OutgoingRequest response) {
                    if (response instanceof PhoneVerificationInitiationRequest) {
                        PhoneVerificationInitiationRequest initResponse
                                        = (PhoneVerificationInitiationRequest) response;

                        String reference = initResponse.getReference();
                        // An empty reference fails with code 0 before the state is checked; state
                        // 3 is treated as a server-reported failure and mapped by its error code.
                        if (DisplayFormatUtil.isNullOrEmpty(reference)) {
                            result.fail(new VerificationInitiationFailure(0));
                        } else if (initResponse.getState() == 3) {
                            failInitiation(initResponse, result);
                        } else {
                            // Only this path starts the cooldown, so a failed attempt can be
                            // retried at once.
                            lastRequestTime = System.currentTimeMillis();
                            result.resolve(reference);
                        }
                    }
                }

                @Override
                public void failed(Throwable t) {
                    // On a send failure the error code is read from the request that was sent.
                    failInitiation(request, result);
                }
            });
            return result;
        }
    }

    /**
     * Example: error code 400 fails with VerificationInitiationFailure(400), while 404 falls to
     * the default and fails with code 0.
     */
    private static void failInitiation(PhoneVerificationInitiationRequest request, Promise<String> result) {
        switch (request.getErrorCode()) {
            case 400:
                result.fail(new VerificationInitiationFailure(400));
                break;
            case 500:
                result.fail(new VerificationInitiationFailure(500));
                break;
            default:
                result.fail(new VerificationInitiationFailure(0));
                break;
        }
    }

    @Override
    public Promise<String> verifyCode(String verificationReference, String verificationCode) {
        final PhoneVerificationVerifyCodeRequest request = new PhoneVerificationVerifyCodeRequest(
                verificationReference, verificationCode, clientToken);
        final Promise<String> result = new Promise<>();
        communication.sendPacket(request).addListener(new PromiseCallback<OutgoingRequest>() {
            @Override
            public void succeeded(OutgoingRequest response) {
                // Applies the same reference and state checks as requestCode, but a successful
                // check does not touch the cooldown.
                if (response instanceof PhoneVerificationVerifyCodeRequest) {
                    PhoneVerificationVerifyCodeRequest verifyResponse = (PhoneVerificationVerifyCodeRequest) response;
                    String reference = verifyResponse.getReference();
                    if (DisplayFormatUtil.isNullOrEmpty(reference)) {
                        result.fail(new VerifyCodeFailure(0));
                    } else if (verifyResponse.getState() == 3) {
                        failVerification(verifyResponse, result);
                    } else {
                        result.resolve(reference);
                    }
                }
            }

            @Override
            public void failed(Throwable t) {
                failVerification(request, result);
            }
        });
        return result;
    }

    /**
     * Works like failInitiation but also passes 401 through; all other codes become 0.
     */
    private static void failVerification(PhoneVerificationVerifyCodeRequest request, Promise<String> result) {
        switch (request.getErrorCode()) {
            case 400:
                result.fail(new VerifyCodeFailure(400));
                break;
            case 401:
                result.fail(new VerifyCodeFailure(401));
                break;
            case 500:
                result.fail(new VerifyCodeFailure(500));
                break;
            default:
                result.fail(new VerifyCodeFailure(0));
                break;
        }
    }

    @Override
    public long getResendDelay() {
        // Example: a success 15,000 ms ago gives diff 15,000 and a delay of 45,000. A diff of
        // exactly 60,000 gives 0 through the subtraction, and any larger diff gives 0 directly.
        long diff = System.currentTimeMillis() - lastRequestTime;
        return diff > 60000L ?
                        0 : 60000L - diff;
    }

    @Override
    public void resetResendDelay() {
        // Lets the next requestCode go out immediately.
        lastRequestTime = 0;
    }

    @Override
    public Promise<String> retry() {
        // Without an earlier requestCode there is no number to resend, so the failure uses code 0.
        if (lastPhoneNumber == null) {
            return Promises.rejected(new VerificationInitiationFailure(0));
        }
        return requestCode(lastPhoneNumber);
    }
}
