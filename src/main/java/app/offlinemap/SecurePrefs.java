/*
 * Wraps SharedPreferences access so that failures are logged and the caller's default is returned.
 * It also stores strings encrypted with a key taken from o00000O0_2.OooO0oo(context), which is
 * cached statically. putSecureString writes each value as an encoded random IV, a colon and the
 * encoded ciphertext. getSecureString splits on the first colon and uses the cached IV, the key's
 * first half, for values written without one. Editors come from getEditor, and puts persist only
 * through applyEditor.
 */
package app.offlinemap;

import android.content.Context;
import android.content.SharedPreferences.Editor;
import android.text.TextUtils;

import com.amap.api.mapcore.util.o00000O0_2;
import com.amap.api.mapcore.util.o0000O0_2;
import com.amap.api.mapcore.util.o0000Ooo_2;
import com.amap.api.mapcore.util.o000O0o_2;

import java.security.SecureRandom;
import java.util.Arrays;

public final class SecurePrefs {
    /**
     * Once set to a non-empty value, the key is never refreshed for the life of the process.
     */
    public static byte[] cachedKey;
    public static byte[] cachedIv;

    public static byte[] getKey(Context context) {
        if (context == null) {
            return new byte[0];
        } else {
            // An empty cached key is rebuilt; a null context returns an empty array and caches
            // nothing.
            if (cachedKey != null && cachedKey.length > 0) {
                return cachedKey;
            }
            cachedKey = o00000O0_2.OooO0oo(context).getBytes();
            return cachedKey;

        }
    }

    // IV 取密钥的前一半
    // Only values stored before the per-value IV are read with it; new values take a random IV of
    // its length.
    public static byte[] getIv(Context context) {
        if (cachedIv != null && cachedIv.length > 0) {
            return cachedIv;
        } else {
            // A 32-byte key gives a 16-byte IV; an empty key gives an empty IV, which is rebuilt
            // on the next call.
            cachedIv = Arrays.copyOfRange(getKey(context), 0, getKey(context).length / 2);
            return cachedIv;
        }
    }


    public static int getPrefsInt(Context context, String str, String str2, int i) {
        try {
            // Mode 0 is MODE_PRIVATE; a null context throws inside the try, so the default is
            // returned.
            return context.getSharedPreferences(str, 0).getInt(str2, i);
        } catch (Throwable th) {
            o000O0o_2.OooO0o(th, "csp", "giv");
            return i;
        }
    }

    public static void putPrefsInt(Editor editor, String key, int value) {
        try {
            editor.putInt(key, value);
        } catch (Throwable th) {
            o000O0o_2.OooO0o(th, "csp", "putPrefsInt");
        }
    }

    /**
     * Returns null for a null context or an empty name, so callers must allow for null.
     */
    public static Editor getEditor(Context context, String key) {
        Editor editor = null;
        try {
            if (!(context == null || TextUtils.isEmpty(key))) {
                editor = context.getSharedPreferences(key, 0).edit();
            }
        } catch (Throwable th) {
            CrashReporter.reportError(th, "sp", "ge");
        }
        return editor;
    }

    public static void applyEditor(Editor editor) {
        if (editor != null) {
            try {
                editor.apply();
            } catch (Throwable th) {
                CrashReporter.reportError(th, "sp", "cm");
            }
        }
    }

    public static void putPrefsBoolean(Editor editor, String key, boolean value) {
        try {
            editor.putBoolean(key, value);
        } catch (Throwable th) {
            o000O0o_2.OooO0o(th, "csp", "setPrefsStr");
        }
    }

    public static boolean getPrefsBoolean(Context context, String str, String str2, boolean z) {
        try {
            return context.getSharedPreferences(str, 0).getBoolean(str2, z);
        } catch (Throwable th) {
            o000O0o_2.OooO0o(th, "csp", "gbv");
            return z;
        }
    }

    public static String getPrefsString(Context context, String str, String str2, String str3) {
        String str4 = null;
        // Unlike the other getters, a null context returns null here rather than the default.
        if (context == null) {
            return str4;
        }
        try {
            return context.getSharedPreferences(str, 0).getString(str2, str3);
        } catch (Throwable th) {
            o000O0o_2.OooO0o(th, "csp", "gsv");
            return str3;
        }
    }


    public static void putSecureString(
            Context context, String str, String str2, String str3) {
        // An empty key or value writes nothing.
        if (context != null && !TextUtils.isEmpty(str2) && !TextUtils.isEmpty(str3)) {
            try {
                Editor edit = context.getSharedPreferences(str, 0).edit();
                byte[] bytes = o0000O0_2.OooOO0O(str3);
                byte[] encryptionBytes = new byte[0];
                // The IV has the length of the legacy IV, which is half the key.
                byte[] iv = new byte[getIv(context).length];
                new SecureRandom().nextBytes(iv);
                try {
                    // If encryption throws, nothing is written and the old value is kept.
                    encryptionBytes = o0000Ooo_2.OooO0oO(getKey(context), bytes, iv);
                } catch (Throwable th) {
                    return;
                }
                // Stored as "<iv>:<ciphertext>"; values without ':' are the old form.
                edit.putString(str2, o0000O0_2.OooOo00(iv) + ":" + o0000O0_2.OooOo00(encryptionBytes));
                applyEditor(edit);
            } catch (Throwable th2) {
            }
        }
    }

    public static String getSecureString(Context context, String str, String str2) {
        String str3 = "";
        try {
            // A missing value reads as "", so sep is -1 and the whole string is decoded.
            String stored = context.getSharedPreferences(str, 0).getString(str2, "");
            int sep = stored.indexOf(':');
            byte[] decryption = o0000O0_2.OooOOo0(stored.substring(sep + 1));
            byte[] decryptionBytes = new byte[0];
            try {
                // A value without ':' was stored before the per-value IV and is read with the old one.
                decryptionBytes = o0000Ooo_2.OooO0Oo(getKey(context), decryption,
                        sep < 0 ? getIv(context) : o0000O0_2.OooOOo0(stored.substring(0, sep)));
            } catch (Exception e) {
            }
            // A decryption failure is swallowed and the empty array is converted instead; any
            // other failure returns "".
            str3 = o0000O0_2.OooO0OO(decryptionBytes);
        } catch (Throwable th) {
        }
        return str3;
    }
}
