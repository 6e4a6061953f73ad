/*
 * Converts between strings and UTF-8 bytes, and wraps an external encoder so that each encoded
 * string gets one extra leading letter. encodeWithPrefix turns text into bytes, encodes them with
 * CoroutineLauncher and prepends the letter. decodeWithPrefix drops that letter and decodes the
 * rest back to text.
 */
package app.crash;

import android.text.TextUtils;

import java.io.UnsupportedEncodingException;

public final class CodecUtils {

    public static String bytesToString(byte[] input) {
        // Null and zero-length input both give an empty string. If UTF-8 is reported unsupported,
        // the bytes are read with the platform default charset instead.
        if (input != null && input.length != 0) {
            String cleaned;
            try {
                cleaned = new String(input, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                cleaned = new String(input);
            }

            return cleaned;
        } else {
            return "";
        }
    }

    public static byte[] stringToBytes(String input) {
        // Both null and "" give an empty array rather than null.
        if (TextUtils.isEmpty(input)) {
            return new byte[0];
        } else {
            try {
                return input.getBytes("UTF-8");
            } catch (UnsupportedEncodingException e) {
                return input.getBytes();
            }
        }
    }

    public static String encodeWithPrefix(String input) {
        if (input == null) {
            return null;
        } else {
            byte[] bytes = stringToBytes(input);
            char[] alphabet = CoroutineLauncher.alphabet;
            String encoded = null;

            try {
                encoded = CoroutineLauncher.encodeBytes(bytes);
            } catch (Throwable e) {
                e.printStackTrace();
            }

            // If encoding failed, encoded is still null and the concatenation below throws; that
            // failure is swallowed and the result is "".
            String result = "";

            try {
                // prefix letter derived from the encoded length
                result = (char)(encoded.length() % 26 + 65) + encoded;
            } catch (Throwable e) {
                ;
            }

            return result;
        }
    }

    public static String decodeWithPrefix(String input) {
        // Any input of fewer than two characters has no payload after the prefix letter.
        if (input.length() < 2) {
            return "";
        } else {
            return bytesToString(CoroutineLauncher.decodeBytes(input.substring(1)));
        }
    }
}
