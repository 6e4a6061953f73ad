/*
 * Stores strings in SharedPreferences encrypted, and wraps plain preference reads and writes so
 * that failures are logged instead of thrown. Encrypted values are written as hex "iv:ciphertext"
 * with a random IV. They are read back in that form, or without ':' using an IV taken from the
 * first half of the key. The key and IV are derived once from the context and then kept in static
 * fields, so later calls reuse them whatever context is passed. Getters return the default when a
 * read throws.
 */
package app.crashreport;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.loc.OooOOO0_2;
import com.loc.o000O00_2;
import com.loc.o000OO_2;
import com.loc.o000_2;

import java.security.SecureRandom;
import java.util.Arrays;

public final class EncryptedPrefs {

    /**
     * Once set to a non-empty value these are never recomputed; empty results are not cached.
     */
    public static byte[] cachedKey;
    public static byte[] cachedIv;

    /**
     * Returns "" for a null context or when the stored value cannot be parsed; a decryption error
     * leaves an empty byte array.
     */
    public static String getDecryptedString(Context context, String prefsName, String key) {
        if (context == null) {
            return "";
        }
        String result = "";
        String hexString = "";
        try {
            hexString = context.getSharedPreferences(prefsName, 0).getString(key, "");
            // A value stored with its own IV reads "<iv hex>:<ciphertext hex>"; one without ':' was
            // stored before and is read with the IV from the key.
            int ivLength = Math.max(hexString.indexOf(':'), 0) / 2;
            // Math.max turns a missing ':' (index -1) into 0. With 32 hex characters before ':',
            // ivLength is 16, and after ':' is removed the first 16 bytes are the IV.
            hexString = hexString.replace(":", "");
            // 十六进制字符串转字节
            if (hexString.length() % 2 != 0) {
                hexString = "0".concat(hexString);
            }
            int length = hexString.length() / 2;
            byte[] encrypted = new byte[length];
            for (int i = 0; i < length; i++) {
                int pos = i * 2;
                encrypted[i] = (byte) Integer.parseInt(hexString.substring(pos, pos + 2), 16);
            }
            byte[] decrypted;
            try {
                // The ciphertext runs from ivLength to the end; values without a stored IV use the
                // key-derived IV.
                decrypted = o000_2.OooO0OO(getKeyBytes(context),
                        Arrays.copyOfRange(encrypted, ivLength, encrypted.length),
                        ivLength == 0 ? getIvBytes(context) : Arrays.copyOf(encrypted, ivLength));
            } catch (Exception e) {
                decrypted = new byte[0];
            }
            result = o000O00_2.OooO0Oo(decrypted);
        } catch (Throwable e) {
        }

        return result;
    }

    public static void putEncryptedString(Context context, String prefsName, String key, String value) {
        // A null context, an empty key or an empty value writes nothing, so an empty string is
        // never stored through this method.
        if (context == null || TextUtils.isEmpty(key) || TextUtils.isEmpty(value)) {
            return;
        }
        try {
            SharedPreferences.Editor edit = context.getSharedPreferences(prefsName, 0).edit();
            byte[] plain = o000O00_2.OooOO0o(value);
            byte[] encrypted;
            // The random IV has the same length as the key-derived IV, so values written with
            // either IV can be read back.
            byte[] iv = new byte[getIvBytes(context).length];
            new SecureRandom().nextBytes(iv);
            try {
                // If encryption fails, nothing is written and the old value is kept.
                encrypted = o000_2.OooO0o(getKeyBytes(context), plain, iv);
            } catch (Throwable e) {
                return;
            }
            // Written as "<iv hex>:<cipher hex>", the form getDecryptedString splits at ':'.
            edit.putString(key, o000O00_2.OooOo0O(iv) + ":" + o000O00_2.OooOo0O(encrypted));

            applyEditor(edit);
        } catch (Throwable e) {
        }
    }

    /**
     * Like the other putters it only stages the change; nothing is saved until applyEditor is
     * called on the same editor.
     */
    public static void putStringSafe(SharedPreferences.Editor editor, String key, String value) {
        try {
            if (!(editor == null || TextUtils.isEmpty(key) || TextUtils.isEmpty(value))) {
                editor.putString(key, value);
            }
        } catch (Throwable e) {
            ErrorReporter.report(e, "sp", "ps");
        }
    }

    /**
     * Logs and returns defValue if the lookup throws, including for a null context.
     */
    public static int getPrefInt(Context context, String prefsName, String key, int defValue) {
        try {
            return context.getSharedPreferences(prefsName, 0).getInt(key, defValue);
        } catch (Throwable e) {
            OooOOO0_2.OooO0oo(e, "csp", "giv");

            return defValue;
        }
    }

    public static long getPrefLong(Context context, String prefsName, String key, long defValue) {
        try {
            return context.getSharedPreferences(prefsName, 0).getLong(key, defValue);
        } catch (Throwable e) {
            OooOOO0_2.OooO0oo(e, "csp", "glv");

            return defValue;
        }
    }

    /**
     * Returns null for a null context or an empty name, so callers must check before putting
     * values.
     */
    public static SharedPreferences.Editor getEditor(Context context, String prefsName) {
        try {
            if (context == null || TextUtils.isEmpty(prefsName)) {
                return null;
            }
            return context.getSharedPreferences(prefsName, 0).edit();
        } catch (Throwable e) {
            ErrorReporter.report(e, "sp", "ge");

            return null;
        }
    }

    /**
     * apply() saves asynchronously, so a failed disk write is not reported here.
     */
    public static void applyEditor(SharedPreferences.Editor editor) {
        if (editor == null) {
            return;
        }
        try {
            editor.apply();
        } catch (Throwable e) {
            ErrorReporter.report(e, "sp", "cm");
        }
    }

    /**
     * There is no null check; a null editor throws, and the error is logged.
     */
    public static void putPrefInt(SharedPreferences.Editor editor, String key, int value) {
        try {
            editor.putInt(key, value);
        } catch (Throwable e) {
            OooOOO0_2.OooO0oo(e, "csp", "putPrefsInt");

        }
    }

    public static void putPrefLong(SharedPreferences.Editor editor, String key, long value) {
        if (editor == null || TextUtils.isEmpty(key)) {
            return;
        }
        try {
            editor.putLong(key, value);
        } catch (Throwable e) {
            OooOOO0_2.OooO0oo(e, "csp", "plv");

        }
    }

    /**
     * Like putPrefInt, a null editor throws inside the try block and the error is logged.
     */
    public static void putPrefBoolean(SharedPreferences.Editor editor, String key, boolean value) {
        try {
            editor.putBoolean(key, value);
        } catch (Throwable e) {
            OooOOO0_2.OooO0oo(e, "csp", "setPrefsStr");

        }
    }

    public static boolean getPrefBoolean(Context context, String prefsName, String key, boolean defValue) {
        try {
            return context.getSharedPreferences(prefsName, 0).getBoolean(key, defValue);
        } catch (Throwable e) {
            OooOOO0_2.OooO0oo(e, "csp", "gbv");

            return defValue;
        }
    }

    /**
     * A null context gives an empty array that is not cached. Otherwise the string is converted
     * with the platform default charset and cached.
     */
    public static byte[] getKeyBytes(Context context) {
        if (context == null) {
            return new byte[0];
        }
        byte[] cached = cachedKey;
        if (cached != null && cached.length > 0) {
            return cached;
        }
        byte[] bytes = o000OO_2.OooO0oO(context).getBytes();
        cachedKey = bytes;
        return bytes;
    }

    /**
     * With a null context the key is empty, so the IV is empty too and is not cached; the next
     * call computes it again.
     */
    public static byte[] getIvBytes(Context context) {
        byte[] cached = cachedIv;
        if (cached != null && cached.length > 0) {
            return cached;
        }
        // The IV is the first half of the key, so a 32-byte key gives a 16-byte IV. Only values
        // stored before the per-value IV are read with it; new values take a random IV of its length.
        byte[] iv = Arrays.copyOfRange(getKeyBytes(context), 0, getKeyBytes(context).length / 2);
        cachedIv = iv;
        return iv;
    }

    /**
     * A null context gives null, not defValue; a failed read gives defValue.
     */
    public static String getPrefString(Context context, String prefsName, String key, String defValue) {
        if (context == null) {
            return null;
        }
        try {
            return context.getSharedPreferences(prefsName, 0).getString(key, defValue);
        } catch (Throwable e) {
            OooOOO0_2.OooO0oo(e, "csp", "gsv");

            return defValue;
        }
    }
}
