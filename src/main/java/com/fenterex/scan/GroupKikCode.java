package com.fenterex.scan;

/**
 * The code of a group: the invite code the server gave for it.
 */
public final class GroupKikCode extends KikCode {

    private final String inviteCode;

    public GroupKikCode(String inviteCode, int colour) {
        super(colour);
        this.inviteCode = inviteCode;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    /** Header, then the length and the invite code. */
    @Override
    public byte[] encode() {
        byte[] out = payload(TYPE_GROUP);
        putBytes(out, 1, utf8(inviteCode));
        return out;
    }
}
