/*
 * Keeps two double-buffered maps from a long key to the last seen value, one pair for scan samples
 * and one for cell samples. Each update builds the next generation in the spare map from the
 * incoming list, reusing unchanged entries so their times survive. It then swaps the maps and
 * clears the old one, so keys missing from the list drop out. getSignal turns an entry into a
 * signed age in seconds.
 */
package app.crashreport;

import android.os.SystemClock;
import android.util.LongSparseArray;

import java.util.Iterator;
import java.util.List;

public final class SignalCache {

    public static volatile SignalCache instance;
    public static Object instanceLock = new Object();

    public Object bufferLockA = new Object();
    public Object bufferLockB = new Object();

    public LongSparseArray<CacheEntry> primaryScanCache = new LongSparseArray<>();
    public LongSparseArray<CacheEntry> spareScanCache = new LongSparseArray<>();
    public LongSparseArray<CacheEntry> primaryCellCache = new LongSparseArray<>();
    public LongSparseArray<CacheEntry> spareCellCache = new LongSparseArray<>();

    // seconds since the entry changed, negative when it was not seen changing
    public static short getSignal(LongSparseArray<CacheEntry> cache, long key) {
        short value;
        synchronized (cache) {
            CacheEntry entry = cache.get(key);
            if (entry == null) {
                return 0;
            }
            // Age is clamped to 1..32767 seconds: 5500 ms gives 5 and 300 ms gives 1, or -5 and -1
            // for an entry never seen changing.
            value = (short) Math.max(1, Math.min(Short.MAX_VALUE, (SystemClock.elapsedRealtime() - entry.time) / 1000));
            if (!entry.fresh) {
                value = (short) (-value);
            }
            return value;
        }
    }

    public static void updateCache(List<KeyedSample> list, LongSparseArray<CacheEntry> cache, LongSparseArray<CacheEntry> spareCache) {
        long elapsedRealtime = SystemClock.elapsedRealtime();
        int size = cache.size();
        Iterator iterator = list.iterator();
        // On the first fill, while the current map is empty, every entry is stored as not fresh,
        // so its age reads negative until its value changes.
        if (size == 0) {
            while (iterator.hasNext()) {
                KeyedSample sample = (KeyedSample) iterator.next();
                CacheEntry entry = new CacheEntry();
                entry.value = sample.getValue();
                entry.time = elapsedRealtime;
                entry.fresh = false; // stale
                spareCache.put(sample.getKey(), entry);
            }
            return;
        }

        while (iterator.hasNext()) {
            KeyedSample sample = (KeyedSample) iterator.next();
            long key = sample.getKey();
            CacheEntry entry = cache.get(key);
            if (entry == null) {
                entry = new CacheEntry();
                entry.value = sample.getValue();
                entry.time = elapsedRealtime;
                entry.fresh = true; // fresh
            } else if (entry.value != sample.getValue()) {
                entry.value = sample.getValue();
                entry.time = elapsedRealtime;
                entry.fresh = true;
            }
            spareCache.put(key, entry);
        }
    }

    /**
     * Double-checked locking; the volatile field makes the fully built instance visible to other
     * threads.
     */
    public static SignalCache getInstance() {
        if (instance == null) {
            synchronized (instanceLock) {
                if (instance == null) {
                    instance = new SignalCache();
                }
            }
        }
        return instance;
    }

    public final void updateScanCache(List<KeyedSample> list) {
        if (list.isEmpty()) {
            return;
        }

        // Existing entries are mutated in place, so the primary map stays locked during the merge,
        // matching the lock getSignal takes.
        synchronized (bufferLockA) {
            synchronized (primaryScanCache) {
                synchronized (spareScanCache) {
                    updateCache(list, primaryScanCache, spareScanCache);
                }
            }

            // swap
            LongSparseArray<CacheEntry> temp = primaryScanCache;
            primaryScanCache = spareScanCache;
            spareScanCache = temp;
            // After the swap the spare holds the previous generation, which is emptied here for
            // the next update.
            synchronized (spareScanCache) {
                spareScanCache.clear(); // clear bak
            }
        }
    }

    public final void updateCellCache(List<KeyedSample> list) {
        if (list.isEmpty()) {
            return;
        }

        synchronized (bufferLockB) {
            updateCache(list, primaryCellCache, spareCellCache);

            // swap
            LongSparseArray<CacheEntry> temp = primaryCellCache;
            primaryCellCache = spareCellCache;
            spareCellCache = temp;
            spareCellCache.clear(); // clear bak
        }
    }

    public static final class CacheEntry {
        public int value;
        public long time;
        public boolean fresh;
    }
}
