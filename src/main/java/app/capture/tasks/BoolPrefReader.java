package app.capture.tasks;

import android.content.SharedPreferences;

/** Reads a stored Boolean setting, boxed, falling back to its default. */
public final class BoolPrefReader {

    private BoolPrefReader() {
    }

    public static Boolean read(Boolean def, SharedPreferences prefs, String key) {
        return prefs.getBoolean(key, def);
    }

    public static Boolean readBoolean(Boolean def, SharedPreferences prefs, String key) {
        return read(def, prefs, key);
    }
}
