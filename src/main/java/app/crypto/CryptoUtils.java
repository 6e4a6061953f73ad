package app.crypto;

import java.nio.charset.StandardCharsets;

/**
 * Encrypts the device ids the app keeps in its preferences (OaidHelper, Utils.storeEncryptedValue):
 * Triple DES through TripleDesCipher, carried as Base64 text through Base642. A failure gives null.
 */
public final class CryptoUtils {
    /** 24 bytes, the size a DESede key needs. The values are only read back by this app. */
    private static final String KEY = "zaltevio.recognize.devid";

    private CryptoUtils() {
    }

    public static String getKey() {
        return KEY;
    }

    public static String encrypt(String key, String value) {
        if (value == null) {
            return null;
        }
        byte[] encrypted = TripleDesCipher.encrypt(key, value.getBytes(StandardCharsets.UTF_8), key);
        return encrypted == null ? null : Base642.encode(encrypted);
    }

    public static String decrypt(String key, String value) {
        if (value == null) {
            return null;
        }
        byte[] decrypted = TripleDesCipher.decrypt(key, Base642.decode(value), key);
        return decrypted == null ? null : new String(decrypted, StandardCharsets.UTF_8);
    }
}
