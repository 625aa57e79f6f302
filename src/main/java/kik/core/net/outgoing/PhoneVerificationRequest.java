package kik.core.net.outgoing;

import com.google.gson.JsonObject;

/**
 * A step of phone verification. The reply carries the verification's reference and its state;
 * state 3 is a failure, whose error code the reply gives.
 */
abstract class PhoneVerificationRequest extends OutgoingRequest {
    public static final int STATE_FAILED = 3;

    private String reference;
    private int state;
    private int failureCode;

    PhoneVerificationRequest() {
        super(null);
    }

    @Override
    protected void parseResponse(JsonObject in) {
        reference = str(in, "reference");
        state = integer(in, "state", 0);
        failureCode = integer(in, "code", 0);
    }

    public String getReference() {
        return reference;
    }

    public int getState() {
        return state;
    }

    /** The code of a failed state or of an error reply. */
    @Override
    public int getErrorCode() {
        return state == STATE_FAILED ? failureCode : super.getErrorCode();
    }
}
