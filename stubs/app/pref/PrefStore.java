/*
 * Stand-in for the Alipay SDK's preference store (kept in the app under a renamed package; no
 * registry serves the SDK): values go to a private SharedPreferences file.
 */
package app.pref;

import android.content.Context;

import app.track.TrackContext;

public final class PrefStore {
    private static final String FILE = "alipay_sdk_prefs";

    private PrefStore() {
    }

    public static void put(TrackContext trackContext, Context context, String key, String value) {
        context.getSharedPreferences(FILE, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }
}
