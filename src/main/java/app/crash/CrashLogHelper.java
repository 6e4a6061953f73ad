/*
 * Matches stack-trace lines against package prefixes and builds per-module paths under the app's
 * private files directory.
 */
package app.crash;

import android.content.Context;

import java.util.Vector;

public final class CrashLogHelper {
    /**
     * Vector synchronizes each of its own calls.
     */
    public static Vector<CrashRecord> reports = new Vector<>();

    public static boolean matchesStackTrace(String[] stackLines, String line) {
        try {
            if (line != null) {
                String[] lines = stackLines;
                int count = stackLines.length;

                for(int i = 0; i < count; ++i) {
                    String l = lines[i];
                    // A frame counts as a match when its trimmed text looks like "at ...)" and
                    // contains the prefix followed by a dot. For example, prefix "app.crash"
                    // matches "at app.crash.Foo.bar(Foo.java:10)".
                    if ((line = line.trim()).startsWith("at ") && line.contains(l + ".") && line.endsWith(")")) {
                        // Frames that mention uncaughtException are skipped, so matching moves on
                        // to the next prefix.
                        if (line.contains("uncaughtException")) {
                            ;
                        } else {
                            return true;
                        }
                    }
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

        return false;
    }

    public static String getCachePath(Context context, String module) {
        // For example, module "m1" gives "<filesDir>/a/m1".
        return context.getFilesDir().getAbsolutePath() + "/a/" + module;
    }
}
