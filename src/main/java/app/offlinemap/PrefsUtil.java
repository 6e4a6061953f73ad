/*
 * Reads and writes single SharedPreferences values in private mode, choosing the typed getter or
 * putter from the runtime class of the value or the default. putValue saves with apply. getValue
 * returns null when there is no context or when the default is not a String, Integer, Boolean,
 * Float or Long.
 */
package app.offlinemap;

import android.content.Context;
import android.content.SharedPreferences;

import app.capture.tasks.BoolPrefReader;

public final class PrefsUtil {

    public static String getString(Context context, String prefName, String key, String defaultVal) {
        // The cast assumes a String default yields a String; a null result falls back to
        // defaultVal, so getString(null, "p", "k", "x") returns "x".
        String val = (String) getValue(context, prefName, key, defaultVal);
        return val == null ? defaultVal : val;
    }

    public static void putValue(Context context, String prefName, String key, Object value) {
        if (context == null) {
            return;
        }
        SharedPreferences.Editor editor = context.getSharedPreferences(prefName, Context.MODE_PRIVATE).edit();
        if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, ((Integer) value).intValue());
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, ((Boolean) value).booleanValue());
        } else if (value instanceof Float) {
            editor.putFloat(key, ((Float) value).floatValue());
        } else if (value instanceof Long) {
            editor.putLong(key, ((Long) value).longValue());
        } else {
            // Any other type is stored as its toString text, so reading it back needs a String
            // default.
            editor.putString(key, value.toString());
        }
        // apply updates the in-memory preferences at once and queues the disk write
        // asynchronously.
        editor.apply();
    }

    public static Object getValue(Context context, String prefName, String key, Object def) {
        if (context == null) {
            return null;
        }
        SharedPreferences prefs = context.getSharedPreferences(prefName, Context.MODE_PRIVATE);
        if (def instanceof String) {
            return prefs.getString(key, (String) def);
        }
        if (def instanceof Integer) {
            return Integer.valueOf(prefs.getInt(key, ((Integer) def).intValue()));
        }
        if (def instanceof Boolean) {
            // Booleans are read through BoolPrefReader.readBoolean instead of prefs.getBoolean.
            return BoolPrefReader.readBoolean((Boolean) def, prefs, key);
        }
        if (def instanceof Float) {
            return Float.valueOf(prefs.getFloat(key, ((Float) def).floatValue()));
        }
        if (def instanceof Long) {
            return Long.valueOf(prefs.getLong(key, ((Long) def).longValue()));
        }
        return null;
    }
}
