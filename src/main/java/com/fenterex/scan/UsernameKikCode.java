package com.fenterex.scan;

import java.util.Locale;

/**
 * The code of a user: the username (case is ignored) and a nonce that changes when the user asks
 * for a new code.
 */
public final class UsernameKikCode extends KikCode {

    private final String username;
    private final int nonce;

    public UsernameKikCode(String username, int nonce, int colour) {
        super(colour);
        this.username = username;
        this.nonce = nonce;
    }

    public String getUsername() {
        return username;
    }

    public int getNonce() {
        return nonce;
    }

    /** Header, the nonce (4 bytes, big-endian), then the length and the lower-case username. */
    @Override
    public byte[] encode() {
        byte[] out = payload(TYPE_USERNAME);
        out[1] = (byte) (nonce >>> 24);
        out[2] = (byte) (nonce >>> 16);
        out[3] = (byte) (nonce >>> 8);
        out[4] = (byte) nonce;
        putBytes(out, 5, utf8(username == null ? null : username.toLowerCase(Locale.US)));
        return out;
    }
}
