/*
 * Writes every entry of a string map into the named private SharedPreferences file in one edit;
 * keys not in the map keep their stored values.
 */
package app.device;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

public final class SharedPrefs {

    public static void savePreferences(Context context, String namePrefs, Map<String, String> keyPrefsMap) {

        SharedPreferences preferences = context.getSharedPreferences(namePrefs, Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = preferences.edit();

        if (editor != null) {

            for (String key : keyPrefsMap.keySet()) {

                editor.putString(key, keyPrefsMap.get(key));
            }
            // commit writes synchronously, and its success flag is ignored.
            editor.commit();
        }

    }
}
