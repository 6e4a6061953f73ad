package app.util4;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * The MD5 digest and hex digits that name the module's speech files after their text.
 */
public class HashUtil {
    public static final char[] hexDigits = "0123456789abcdef".toCharArray();
    public static final MessageDigest messageDigest;

    static {
        try {
            messageDigest = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
