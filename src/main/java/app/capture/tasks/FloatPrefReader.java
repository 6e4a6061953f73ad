package app.capture.tasks;

import android.content.SharedPreferences;

/** Reads a stored Float setting, boxed, falling back to its default. */
public final class FloatPrefReader {

    private FloatPrefReader() {
    }

    public static Object read(Float def, SharedPreferences prefs, String key) {
        return prefs.getFloat(key, def);
    }
}
