/*
 * A LinkedHashMap whose hashCode comes from cryptographic digests of its contents. Entries are
 * written out as text in sorted key order and again in reverse order, each text is hashed with
 * shared static digests, and the folded digests are XORed with a settable base and offset. Because
 * keys are sorted first, insertion order does not affect the result.
 */
package kik.core.datatypes;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.Map;

// an attempt at a better hash for generating a hashCode for a map
public class StrongHashMap<T, U> extends LinkedHashMap<T, U> {
    /**
     * Shared by all instances, and digestHash locks each digest while using it. An algorithm
     * missing at class load leaves its slot and every later slot null, and a null slot hashes to
     * 0.
     */
    private static MessageDigest[] digests = new MessageDigest[3];

    static {
        try {
            digests[0] = MessageDigest.getInstance("SHA-256");
            digests[1] = MessageDigest.getInstance("SHA-1");
            digests[2] = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
    }

    public StrongHashMap() {
        super();
    }

    public StrongHashMap(final Map<? extends T, ? extends U> map) {
        super(map);
    }

    /**
     * Folds the digest into an int by XORing each 4-byte group, lowest byte first. SHA-256, SHA-1
     * and MD5 give 32, 20 and 16 bytes, all multiples of 4, so i+3 stays in range.
     */
    private static int digestHash(int digestIndex, byte[] bytes) {
        int result = 0;
        byte hash[];
        MessageDigest digest = digests[digestIndex];
        if (digest != null) {
            synchronized (digest) {
                digest.reset();
                hash = digest.digest(bytes);
            }
            for (int i=0; i<hash.length; i+=4) {
                result ^= ((int) hash[i+3]) << 24 | ((int) hash[i+2]) << 16 | ((int) hash[i+1]) << 8 | ((int) hash[i]);
            }
        }
        return result;
    }

    private int _hashCodeBase = 0;
    /**
     * Lets subclasses alter the result: base is XORed in last and offset sets the shift amount.
     * Both default to 0.
     */
    protected final void setHashCodeBase(final int base) {
        _hashCodeBase = base;
    }

    private int _hashCodeOffset = 0;
    protected final void setHashCodeOffset(final int offset) {
        _hashCodeOffset = offset;
    }

    @Override
    public int hashCode() {
        // two hashs, so use two StringBuffers
        final StringBuffer keysString  = new StringBuffer();
        final StringBuffer dkeysString = new StringBuffer();

        final ArrayList<T> keyList = new ArrayList<T>(this.keySet());
        final Object[] uKeys = keyList.toArray();

        // sorted array of keys, used to generate the first hash from
        try {
            // Natural ordering throws a runtime exception for mixed or null keys, which triggers
            // the string-form fallback.
            Arrays.sort(uKeys);
        } catch (RuntimeException e) {
            // keys without a shared natural order are sorted by their string form
            Arrays.sort(uKeys, new Comparator<Object>() {
                @Override
                public int compare(final Object a, final Object b) {
                    return String.valueOf(a).compareTo(String.valueOf(b));
                }
            });
        }

        // a rearranged copy of the sorted keys, used to generate the second hash from
        final Object[] dKeys = org.apache.commons.lang3.ArrayUtils.clone(uKeys);
        org.apache.commons.lang3.ArrayUtils.reverse(dKeys);

        // Each key is followed by the string form of its value, and a null value appends "null".
        for (final Object k : uKeys) {
            keysString.append(k).append(this.get(k));
        }

        for (final Object k : dKeys) {
            dkeysString.append(k).append(this.get(k));
        }

        // two arrays.
        final byte[] keysStringBytes  = keysString.toString().getBytes();
        final byte[] dkeysStringBytes = dkeysString.toString().getBytes();

        // numerous, but known array of hashCodes
        final int[] someHashCode = new int[] {
                digestHash(0, keysStringBytes),
                digestHash(1, keysStringBytes),
                digestHash(2, keysStringBytes),
                digestHash(0, dkeysStringBytes),
                digestHash(1, dkeysStringBytes),
                digestHash(2, dkeysStringBytes),
        };

        final int moreHash = _hashCodeBase;

        // With the default offset 0 both shifts are 0 and the two someHashCode[0] terms cancel.
        // The result is the SHA-1 hash of the sorted text XOR the MD5 hash of the reversed text
        // XOR base.
        final int offset1 = _hashCodeOffset;
        final int offset2 = offset1 * 2;

        // xor a bunch of hash codes together.
        return (someHashCode[0] << offset1) ^
               (someHashCode[5] << offset2) ^
               (someHashCode[1] << offset1) ^
               (someHashCode[0]           ) ^ moreHash;

    }
}
