/*
 * Reads the Android ID from secure settings and caches it in a static field for later calls.
 */
package analytics;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

public class DeviceIdentity {
    public static String androidIdCache = "";

    public static String getAndroidId(Context context) {
        String current = androidIdCache;
        // A null or empty cache triggers a fresh read; if the read throws, the cache is returned
        // unchanged.
        if (TextUtils.isEmpty(current)) {
            try {
                current = Settings.Secure.getString(context.getContentResolver(), "android_id");
                return androidIdCache = current;
            } catch (Exception ignore) {}
        }
        return androidIdCache;
    }
}
