/*
 * Stand-in for a helper class that R8 renamed and placed in androidx.appcompat.app (it is in no
 * published appcompat artifact), named here for what it does: system properties, external storage
 * state, logging and reading a file, as its callers (CoreUtil, Letter, the AR measuring code) use them.
 */
package androidx.appcompat.app;

import android.os.Environment;
import android.util.Log;

import java.lang.reflect.Method;

public final class SystemHelper {
    private SystemHelper() {
    }

    /** The system property key, or def when it is unset or can't be read. */
    public static String getSystemProperty(String key, String def) {
        try {
            Class<?> c = Class.forName("android.os.SystemProperties");
            Method get = c.getMethod("get", String.class, String.class);
            return (String) get.invoke(null, key, def);
        } catch (Throwable e) {
            return def;
        }
    }

    /** Whether external storage is mounted and writable. */
    public static boolean isExternalStorageWritable() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /** Logs an error. */
    public static void logError(String tag, String msg) {
        Log.e(tag, msg);
    }

    /** Logs an information message. */
    public static void logInfo(String tag, String msg) {
        Log.i(tag, msg);
    }

    /** The text of file name in directory dir, or "" when it can't be read. */
    public static String readFile(String dir, String name) {
        try {
            return new String(java.nio.file.Files.readAllBytes(new java.io.File(dir, name).toPath()), "UTF-8");
        } catch (Throwable e) {
            return "";
        }
    }
}
