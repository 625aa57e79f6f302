package kik.core.util;

import com.dyuproject.protostuff.ByteString;
import com.dyuproject.protostuff.Message;
import com.fenterex.xdata.model.crypto.XPrivateEnvelope;

import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES encryption of stored records: an envelope holds the IV and the encrypted bytes.
 */
public final class CryptoUtils {
    private static final String CIPHER = "AES/CBC/PKCS5Padding";

    private CryptoUtils() {
    }

    /** The data encrypted with the key and the 16-byte IV, in an envelope that keeps the IV. */
    public static XPrivateEnvelope encrypt(byte[] data, byte[] key, byte[] iv) {
        try {
            Cipher cipher = Cipher.getInstance(CIPHER);
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
            byte[] encrypted = cipher.doFinal(data == null ? new byte[0] : data);
            return new XPrivateEnvelope().setIv(ByteString.copyFrom(iv)).setEncryptedData(ByteString.copyFrom(encrypted));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException("encryption failed", e);
        }
    }

    /**
     * The envelope's data decrypted with the key; null for a missing envelope or key, or when the
     * key does not open it.
     */
    public static byte[] decrypt(XPrivateEnvelope envelope, byte[] key) {
        if (envelope == null || key == null || envelope.getIv() == null || envelope.getEncryptedData() == null) {
            return null;
        }
        try {
            Cipher cipher = Cipher.getInstance(CIPHER);
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"),
                    new IvParameterSpec(envelope.getIv().toByteArray()));
            return cipher.doFinal(envelope.getEncryptedData().toByteArray());
        } catch (GeneralSecurityException e) {
            return null;
        }
    }

    /** A short description of a stored message for logs: its type. */
    public static String describe(Message message) {
        return message == null ? "(null)" : message.getClass().getSimpleName();
    }
}
