package com.fenterex.scan;

/**
 * A code whose content the server keeps: it carries only the id of that content.
 */
public final class RemoteKikCode extends KikCode {

    private final byte[] payloadId;

    public RemoteKikCode(byte[] payloadId, int colour) {
        super(colour);
        this.payloadId = payloadId == null ? new byte[0] : payloadId.clone();
    }

    public byte[] getPayloadId() {
        return payloadId.clone();
    }

    /** Header, then the length and the id. */
    @Override
    public byte[] encode() {
        byte[] out = payload(TYPE_REMOTE);
        putBytes(out, 1, payloadId);
        return out;
    }
}
