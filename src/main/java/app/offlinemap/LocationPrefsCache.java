/*
 * Stores small string values per config id and suffix. A static in-memory map answers first, and
 * SharedPreferences holds an encoded copy that loadCached decodes through o0000O0_2 and
 * BrandAdapter. Memory and preference keys join the parts in opposite orders: id k with suffix _s
 * gives k_s in memory and _sk in preferences.
 */
package app.offlinemap;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.amap.api.mapcore.util.o0000O0_2;
import com.amap.api.mapcore.util.o0000oo_2;
import text.StringBuilders;

import java.util.HashMap;

/**
 * 按配置键读写缓存值：内存缓存加 SharedPreferences 持久化（编码后存储）。
 */
public final class LocationPrefsCache {

    private static final String PREF_FILE = "d7afbc6a38848a6801f6e449f3ec8e53";

    // 内存缓存（生命周期 = 宿主进程）
    public static HashMap<String, String> memoryCache = new HashMap<String, String>();

    public static String loadCached(Context context, o0000oo_2 sdkConfig, String suffix) {
        if (sdkConfig == null || TextUtils.isEmpty(sdkConfig.OooO00o())) {
            return null;
        }
        String cacheKey = sdkConfig.OooO00o() + suffix;
        String cachedValue = memoryCache.get(cacheKey);
        if (!TextUtils.isEmpty(cachedValue)) {
            return cachedValue;
        }

        // A preference hit is decoded and returned but not put into memoryCache, so every memory
        // miss reads and decodes again.
        String keyName = StringBuilders.newStringBuilder(suffix)
                .append(sdkConfig.OooO00o()).toString();
        String result = "";
        // A null context yields the empty string, unlike the null returned when the config id is
        // missing.
        if (context == null || TextUtils.isEmpty(keyName)) {
            return result;
        }
        SharedPreferences prefs = context.getSharedPreferences(PREF_FILE, 0);
        String encryptedValue = prefs.getString(keyName, "");
        return o0000O0_2.OooO0OO(BrandAdapter.decode(o0000O0_2.OooOOo0(encryptedValue)));
    }

    public static void saveCached(Context context, o0000oo_2 sdkConfig, String suffix, String value) {
        if (sdkConfig == null || TextUtils.isEmpty(sdkConfig.OooO00o())) {
            return;
        }
        String encryptKeyId = StringBuilders.newStringBuilder(suffix)
                .append(sdkConfig.OooO00o()).toString();
        // Memory is updated before the context and value checks, so a null context or empty value
        // still changes what loadCached returns in this process.
        memoryCache.put(sdkConfig.OooO00o() + suffix, value);
        if (context == null || TextUtils.isEmpty(encryptKeyId)) {
            return;
        }
        if (TextUtils.isEmpty(PREF_FILE) || TextUtils.isEmpty(value)) {
            return;
        }
        String encrypted = o0000O0_2.OooOo00(BrandAdapter.encode(o0000O0_2.OooOO0O(value)));
        SharedPreferences.Editor editor =
                context.getSharedPreferences(PREF_FILE, 0).edit();
        editor.putString(encryptKeyId, encrypted);
        // commit writes synchronously on the calling thread.
        editor.commit();
    }
}
