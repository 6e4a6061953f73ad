/*
 * Orders TimedCache keys, cast to String, by their entries' lastAccessTime with the newest first,
 * because key2's time is taken as the left operand.
 */
package app.crashreport;

import java.util.Comparator;

public final class KeyTimeComparator implements Comparator {
    public final TimedCache source;

    public KeyTimeComparator(TimedCache source) {
        this.source = source;
    }

    @Override
    public final int compare(Object o1, Object o2) {
        String key1 = (String) o1;
        String key2 = (String) o2;
        long l1 = ((TimedCache.Entry) source.entries.get(key2)).lastAccessTime;
        long l2 = ((TimedCache.Entry) source.entries.get(key1)).lastAccessTime;
        return l1 < l2 ? -1 : l1 == l2 ? 0 : 1;
    }
}
