package app.capture.tasks;

import android.content.SharedPreferences;

/** Reads a stored Integer setting, boxed, falling back to its default. */
public final class IntPrefReader {

    private IntPrefReader() {
    }

    public static Object read(Integer def, SharedPreferences prefs, String key) {
        return prefs.getInt(key, def);
    }
}
