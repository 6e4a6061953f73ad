/*
 * Stand-in for an R8-renamed helper class the app's decompiled code places in androidx.appcompat.app
 * (it is in no published appcompat artifact): system properties, external storage state and
 * logging, as its callers (CoreUtil, the AR measuring code) use them.
 */
package androidx.appcompat.app;

import android.os.Environment;
import android.util.Log;

import java.lang.reflect.Method;

public final class o0OOO0o_2 {
    private o0OOO0o_2() {
    }

    /** The system property key, or def when it is unset or can't be read. */
    public static String OooO0O0(String key, String def) {
        try {
            Class<?> c = Class.forName("android.os.SystemProperties");
            Method get = c.getMethod("get", String.class, String.class);
            return (String) get.invoke(null, key, def);
        } catch (Throwable e) {
            return def;
        }
    }

    /** Whether external storage is mounted and writable. */
    public static boolean OooO0o0() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /** Logs an error. */
    public static void OooOOOo(String tag, String msg) {
        Log.e(tag, msg);
    }

    /** Logs an information message. */
    public static void OooOo(String tag, String msg) {
        Log.i(tag, msg);
    }

    /** The text of file name in directory dir, or "" when it can't be read. */
    public static String OooO0oo(String dir, String name) {
        try {
            return new String(java.nio.file.Files.readAllBytes(new java.io.File(dir, name).toPath()), "UTF-8");
        } catch (Throwable e) {
            return "";
        }
    }
}
