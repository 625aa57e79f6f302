/*
 * Converts between bytes and Base64 text using java.util.Base64, and bytes to lowercase hex. The
 * options argument is a bit set in which only URL_SAFE (16) is read; 0 gives the standard
 * alphabet.
 */
package com.fenterex.util;

import java.io.IOException;
import java.util.Base64;

/**
 * Base64 text of byte arrays, and hex. Option URL_SAFE selects the URL-safe alphabet.
 */
public final class ByteArrays
{
    public static final int URL_SAFE = 16;

    private ByteArrays()
    {
    }

    public static String encode(byte[] bytes) throws IOException
    {
        return encode(bytes, 0);
    }

    public static String encode(byte[] bytes, int options) throws IOException
    {
        if (bytes == null) {
            throw new IOException("nothing to encode");
        }
        return ((options & URL_SAFE) != 0 ? Base64.getUrlEncoder() : Base64.getEncoder()).encodeToString(bytes);
    }

    public static byte[] decode(byte[] encoded) throws IOException
    {
        return decode(new String(encoded, "US-ASCII"), 0);
    }

    public static byte[] decode(String encoded, int options) throws IOException
    {
        if (encoded == null) {
            throw new IOException("nothing to decode");
        }
        try {
            String text = encoded.trim();
            // The standard path uses the MIME decoder, which skips line breaks and other
            // characters outside the alphabet; the URL-safe decoder rejects them, and any
            // rejection surfaces as IOException.
            return ((options & URL_SAFE) != 0 ? Base64.getUrlDecoder() : Base64.getMimeDecoder()).decode(text);
        }
        catch (IllegalArgumentException e) {
            throw new IOException("not Base64: " + e.getMessage(), e);
        }
    }

    public static String toHex(byte[] bytes) throws IOException
    {
        StringBuilder hex = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            // High nibble then low: a byte of -85 (0xab) gives 'a' then 'b'.
            hex.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
        }
        return hex.toString();
    }
}
