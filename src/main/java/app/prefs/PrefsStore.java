/*
 * Wraps one named private SharedPreferences file, creating its editor on first write and keeping
 * it for later writes. putString and remove stage changes, and commit saves them, adding a "t"
 * timestamp unless readOnly, then reloads the preferences. When built without a Context every
 * write does nothing and getString returns "".
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import app.common.StringUtils;

public class PrefsStore {
    public String name = "";
    public SharedPreferences preferences = null;
    public SharedPreferences.Editor editor = null;
    public Context context = null;
    public boolean readOnly = false;

    public String getString(String key) {
        // Missing keys and blank stored values both come back as "", so callers cannot tell them
        // apart.
        if (preferences == null) { return ""; }

        String value = preferences.getString(key, "");
        if (!StringUtils.isBlank(value)) { return value; }
        return "";
    }

    public void putString(String key, String value) {
        // "t" is reserved for the commit timestamp
        if (StringUtils.isBlank(key) || key.equals("t")) { return; }

        if (editor == null && preferences != null) {
            editor = preferences.edit();
        }

        if (editor != null) {
            editor.putString(key, value);
        }
    }

    public boolean commit() {
        long t = System.currentTimeMillis();
        boolean ok = true;

        // With no staged edits nothing is written and the result is true; readOnly skips only the
        // timestamp, and staged edits are still committed.
        if (editor != null) {
            if (!readOnly && preferences != null) {
                editor.putLong("t", t);
            }
            // Editor.commit writes synchronously and returns false on failure.
            if (!editor.commit()) {
                ok = false;
            }
        }

        if (preferences != null && context != null) {
            preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        }
        return ok;
    }

    public void remove(String key) {
        if (StringUtils.isBlank(key) || key.equals("t")) { return; }

        if (editor == null && preferences != null) {
            editor = preferences.edit();
        }

        if (editor != null) {
            editor.remove(key);
        }
    }

    public PrefsStore(Context c, String name, boolean readOnly) {
        this.readOnly = readOnly;
        this.name = name;
        context = c;
        if (context != null) {
            preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        }
    }

}
