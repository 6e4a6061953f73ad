/*
 * Stand-in for the ByteDance AppLog SDK's key-value store factory (not served), under the name
 * PrefsKvStore calls it by: stores backed by SharedPreferences.
 */
package analytics.bridge;

import android.content.Context;
import android.content.SharedPreferences;

import com.bytedance.applog.store.kv.IKVStore;

import app.sdk.AppConfig2;

public final class GridSpacingItemDecoration {

    private GridSpacingItemDecoration() {
    }

    public static IKVStore createStore(Context context, String name) {
        return new PrefsStore(PrefsKvStore.getProtectedPreferences(context, name, Context.MODE_PRIVATE));
    }

    public static IKVStore createStore(AppConfig2 appConfig, Context context, String name) {
        return createStore(context, name);
    }

    static final class PrefsStore implements IKVStore {
        private final SharedPreferences prefs;

        PrefsStore(SharedPreferences prefs) {
            this.prefs = prefs;
        }

        @Override
        public boolean contains(String key) {
            return prefs.contains(key);
        }

        @Override
        public void remove(String key) {
            prefs.edit().remove(key).apply();
        }

        @Override
        public String getString(String key, String defaultValue) {
            return prefs.getString(key, defaultValue);
        }

        @Override
        public void putString(String key, String value) {
            prefs.edit().putString(key, value).apply();
        }
    }
}
