/*
 * Resolves one identifier per app install, paired with a label naming where it came from, and
 * keeps it in a static field and in private shared preferences so later calls return the same
 * pair. On first use it tries the core's getSdkName value, then the Android ID, then a random
 * UUID, and saves whichever one it gets first.
 */
package analytics;

import android.content.Context;
import android.content.SharedPreferences;

import app.apk.Pair2;
import app.sdk.SdkCore;

import java.util.UUID;

public class AppUniqueIdProvider {
    /**
     * Holds the (source, id) pair once resolved; it is read and written only under the class lock
     * in getAppUniqueId.
     */
    public static Pair2<String, String> cachedId;

    public static Pair2<String, String> getAppUniqueId(Context context, SdkCore sdkCore) {
        synchronized(AppUniqueIdProvider.class) {
            if (cachedId != null) {
                return cachedId;
            } else {
                SharedPreferences spAppUniqueId = context.getSharedPreferences("sp_name_app_unique_id", Context.MODE_PRIVATE);
                String appUniqueId = spAppUniqueId.getString("app_unique_id", "NULL");
                // "NULL" is the sentinel default, so a stored id is reused along with its stored
                // source label.
                if (!"NULL".equals(appUniqueId)) {
                    String appUniqueIdSource = spAppUniqueId.getString("app_unique_id_source", "NULL");
                    cachedId = new Pair2<>(appUniqueIdSource, appUniqueId);
                    return cachedId;
                } else {
                    String tmp = "";
                    if (sdkCore != null) {
                        // An exception from the core leaves tmp empty, so the code falls through
                        // to the Android ID.
                        try {
                            tmp = sdkCore.getSdkName();
                        } catch (Exception ignored) {
                        }
                    }

                    if (!tmp.isEmpty()) {
                        cachedId = new Pair2<>("device_id", tmp);
                    } else {
                        tmp = DeviceIdentity.getAndroidId(context);
                        if (tmp != null && !tmp.isEmpty()) {
                            cachedId = new Pair2<>("android_id", tmp);
                        } else {
                            tmp = UUID.randomUUID().toString();
                            cachedId = new Pair2<>("random_id", tmp);
                        }
                    }

                    // The pair is saved under the same keys read above, so after a process restart
                    // the stored branch returns it unchanged.
                    spAppUniqueId.edit().putString("app_unique_id_source", cachedId.first).putString("app_unique_id", cachedId.second).apply();
                    return cachedId;
                }
            }
        }
    }
}
