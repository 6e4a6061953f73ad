/*
 * Stand-in for the ByteDance AppLog SDK's cached-id store (not served): the abstract string store
 * that PrefsKvStore implements, with a fallback store and the lookup that returns the stored
 * open UDID or creates, keeps and returns a new one.
 */
package analytics.bridge;

import android.text.TextUtils;

import java.util.UUID;

public abstract class OpenUdidStore {
    public OpenUdidStore fallback;
    public ParamsLoader paramsLoader;

    public abstract void removeValue(String key);

    public abstract String getString2(String key);

    public abstract void putString2(String key, String value);

    public abstract String[] getStringArray(String key);

    public abstract void putStringArray(String key, String[] values);

    /** The stored value of the callback's key; else value, else a new id, which is stored. */
    public String fetch(String value, String defaultValue, OpenUdidCallback callback) {
        String stored = getString2(callback.key);
        if (!TextUtils.isEmpty(stored)) {
            return stored;
        }
        String result = !TextUtils.isEmpty(value) ? value
                : !TextUtils.isEmpty(defaultValue) ? defaultValue : UUID.randomUUID().toString();
        putString2(callback.key, result);
        return result;
    }

    public static class OpenUdidCallback {
        public final OpenUdidStore store;
        public final String key = "openudid";

        public OpenUdidCallback(OpenUdidStore store) {
            this.store = store;
        }
    }
}
