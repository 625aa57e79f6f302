package com.fenterex.scan;

import java.nio.charset.StandardCharsets;

/**
 * A scan code: what it points at and its colour, encoded as the 35 payload bytes that a code
 * image draws as dots. Byte 0 holds the code's type (high 3 bits) and colour (low 5 bits).
 */
public abstract class KikCode {

    /** The payload bytes of every code. */
    public static final int PAYLOAD_LENGTH = 35;

    protected static final int TYPE_USERNAME = 1;
    protected static final int TYPE_GROUP = 2;
    protected static final int TYPE_REMOTE = 3;

    private final int colour;

    protected KikCode(int colour) {
        if (colour < 0 || colour > 0x1f) {
            throw new IllegalArgumentException("colour out of range: " + colour);
        }
        this.colour = colour;
    }

    public final int getColour() {
        return colour;
    }

    public abstract byte[] encode();

    /** A new payload with the header byte set. */
    protected final byte[] payload(int type) {
        byte[] out = new byte[PAYLOAD_LENGTH];
        out[0] = (byte) ((type << 5) | colour);
        return out;
    }

    /** Writes a length byte and then the bytes at the offset; they must fit in the payload. */
    protected static void putBytes(byte[] out, int offset, byte[] value) {
        if (offset + 1 + value.length > out.length) {
            throw new IllegalArgumentException("code content too long: " + value.length + " bytes");
        }
        out[offset] = (byte) value.length;
        System.arraycopy(value, 0, out, offset + 1, value.length);
    }

    protected static byte[] utf8(String value) {
        return value == null ? new byte[0] : value.getBytes(StandardCharsets.UTF_8);
    }
}
