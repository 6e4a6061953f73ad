/*
 * Stores strings and string arrays in key-value stores, sending the "device_id" key to a separate
 * device store when one exists and all other keys to the primary store. Writes go through
 * saveString, which by default skips null or empty values; the global cache instance stores them
 * as empty strings instead. A string array is kept as one newline-joined string. A static helper
 * opens SharedPreferences in device-protected storage on Android O and later.
 */
package analytics.bridge;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.TextUtils;

import com.bytedance.applog.store.kv.IKVStore;

import java.net.SocketException;
import java.util.Collections;

import app.sdk.AppConfig2;
import logger.core.DefaultLogger;

public class PrefsKvStore extends OpenUdidStore {

    /**
     * Created lazily by getGlobal and reused from then on.
     */
    public static PrefsKvStore globalInstance;
    public final IKVStore primaryStore;
    /**
     * True only for stores built with isGlobalCache set; when false, saveString drops null and
     * empty values.
     */
    public boolean useEmptyString = false;
    /**
     * Null when built with the first constructor, so every key then goes to primaryStore.
     */
    public IKVStore deviceStore;

    @Override
    public void removeValue(String id) {
        IKVStore store = selectStore(id);
        if (store != null && store.contains(id)) {
            store.remove(id);
        }
        // fallback is inherited from OpenUdidStore; the removal is passed on so the id is cleared
        // there as well.
        if (fallback != null) {
            fallback.removeValue(id);
        }
    }

    @Override
    public String getString2(String key) {
        return selectStore(key).getString(key, null);
    }

    @Override
    public void putString2(String key, String value) {
        saveString(key, value);
    }

    @Override
    public String[] getStringArray(String key) {
        // An array such as {"a","b"} is stored as "a\nb" and split back; an absent or empty entry
        // gives null, not an empty array.
        final String jointIds = selectStore(key).getString(key, null);
        if (TextUtils.isEmpty(jointIds)) {
            return null;
        }
        return jointIds.split("\n");
    }

    @Override
    public void putStringArray(String key, String[] values) {
        if (values != null) {
            saveString(key, TextUtils.join("\n", values));
        }
    }

    /**
     * Synchronized so two callers cannot both miss and run the provider. An existing key is
     * returned even if its value is empty; if the provider throws, nothing is stored. When empty
     * values are not kept, an empty result is not saved and the provider runs again on the next
     * call.
     */
    public synchronized String getOrCreate(String name, ValueProvider provider) throws SocketException {
        if (selectStore(name).contains(name)) {
            return selectStore(name).getString(name, null);
        }

        String value = provider.get();
        saveString(name, value);
        return value;
    }

    public void saveString(String name, String value) {
        if (!useEmptyString && TextUtils.isEmpty(value)) {
            return;
        }
        // With useEmptyString set, a null value is saved as "" so the key exists afterwards.
        selectStore(name).putString(name, useEmptyString && value == null ? "" : value);
    }

    public PrefsKvStore(Context context, String storeName, boolean isGlobalCache) {
        primaryStore = GridSpacingItemDecoration.createStore(context, storeName);
        useEmptyString = isGlobalCache;
    }

    public PrefsKvStore(AppConfig2 appConfig2, Context context, String storeName, String deviceStoreName) {
        primaryStore = GridSpacingItemDecoration.createStore(appConfig2, context, storeName);
        deviceStore = GridSpacingItemDecoration.createStore(appConfig2, context, deviceStoreName);
    }

    public IKVStore selectStore(String key) {
        if ("device_id".equals(key) && deviceStore != null) {
            return deviceStore;
        }
        return primaryStore;
    }

    public static SharedPreferences getProtectedPreferences(Context context, String name,
                                                            int mode) {
        // A file of the same name is first moved over from normal storage; a failed move is only
        // logged, and if creating the context throws, the original context is used.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Context deviceContext = context;
            try {
                deviceContext = context.createDeviceProtectedStorageContext();
                if (!deviceContext.moveSharedPreferencesFrom(context, name)) {
                    DefaultLogger.getLogger()
                            .warnWithTagList(Collections.singletonList("SharedPreferenceCacheHelper"),
                                    "Failed to migrate shared preferences.");
                }
            } catch (Throwable t) {
                DefaultLogger.getLogger().errorWithTagsAndThrowable(Collections.singletonList("SharedPreferenceCacheHelper"),
                        "Create protected storage context failed", t);
            }
            context = deviceContext;
        }
        return context.getSharedPreferences(name, mode);
    }

    public interface ValueProvider {
        String get() throws SocketException;
    }


    public static synchronized PrefsKvStore getGlobal(Context context) {
        if (globalInstance == null) {
            globalInstance = new PrefsKvStore(context, "_global_cache", true);
        }
        return globalInstance;
    }

}
