/*
 * Writes one value to private SharedPreferences and blocks until commit finishes, choosing the
 * typed putter from the value's simple class name.
 */
package app.offlinemap;

import android.content.Context;
import android.content.SharedPreferences;

public final class PrefsWriter {
    public static void saveSync(Context context, String prefName, String key, Object value) {
        // value must be non-null. A type outside the five handled names is not written, but commit
        // still runs.
        String valueType = value.getClass().getSimpleName();
        SharedPreferences.Editor editor = context.getSharedPreferences(prefName, Context.MODE_PRIVATE).edit();
        if ("String".equals(valueType)) {
            editor.putString(key, (String) value);
        } else if ("Integer".equals(valueType)) {
            editor.putInt(key, ((Integer) value).intValue());
        } else if ("Boolean".equals(valueType)) {
            editor.putBoolean(key, ((Boolean) value).booleanValue());
        } else if ("Float".equals(valueType)) {
            editor.putFloat(key, ((Float) value).floatValue());
        } else if ("Long".equals(valueType)) {
            editor.putLong(key, ((Long) value).longValue());
        }
        // commit writes synchronously, and its success result is not checked.
        editor.commit();
    }
}
