package app.capture.tasks;

import android.content.SharedPreferences;

/** Reads a stored Long setting, boxed, falling back to its default. */
public final class LongPrefReader {

    private LongPrefReader() {
    }

    public static Object read(Long def, SharedPreferences prefs, String key) {
        return prefs.getLong(key, def);
    }
}
