/*
 * Serves string lookups from a process-wide concurrent map, filling it from a value source on a
 * miss.
 */
package analytics.bridge;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import com.bytedance.bdtracker.ValueSource;

public class ResultCache {

    public static final ValueSource fallbackSource = new ValueSource(0);
    /** 线程安全的结果缓存 */
    public static final Map<String, String> cache = new ConcurrentHashMap<>();

    public static String lookup(String key){
        String cached = cache.get(key);
        // A hit returns without consulting the source.
        if (cached != null) return cached;

        String fallback = fallbackSource.getValue(key);
        // Null results are not stored, so a missing key queries the source on every call.
        if (fallback != null) {
            cache.put(key, fallback);
        }
        return fallback;
    }
}
