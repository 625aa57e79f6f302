package kik.core.util;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

/**
 * Keys derived from secrets.
 */
public final class PasswordUtils {
    private static final int ITERATIONS = 10000;
    private static final int KEY_BITS = 256;

    private PasswordUtils() {
    }

    /**
     * A 256-bit key from the identifier and secret (PBKDF2 with HMAC-SHA256), salted with the
     * given salt; the same inputs always give the same key.
     */
    public static byte[] deriveKey(String identifier, String secret, String salt) {
        String password = (identifier == null ? "" : identifier) + ":" + (secret == null ? "" : secret);
        try {
            SecretKeyFactory factory = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256");
            PBEKeySpec spec = new PBEKeySpec(password.toCharArray(), salt.getBytes(StandardCharsets.UTF_8),
                    ITERATIONS, KEY_BITS);
            return factory.generateSecret(spec).getEncoded();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException("key derivation unavailable", e);
        }
    }
}
