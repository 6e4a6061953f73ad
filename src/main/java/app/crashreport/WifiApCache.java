/*
 * Keeps o000OOo_2 entries in a TimedCache, supplying each entry's key, level and time, with limits
 * of 1000 and 60000. The key joins OooO0oo and OooO00o with "#". A null entry gets key "", level
 * -113 and time 0. onPut writes the put time into OooO0o, the field getTime reads back.
 */
package app.crashreport;

import android.content.Context;
import android.os.Handler;

import com.loc.o000OOo_2;

/**
 * wifi缓冲类
 */
public final class WifiApCache extends TimedCache {

    @Override
    public final void onPut(Object o, long j) {
        ((o000OOo_2) o).OooO0o = j;
    }

    @Override
    public final String getKey(Object o) {
        o000OOo_2 ap = (o000OOo_2) o;
        if (ap == null) {
            return "";
        }
        return ap.OooO0oo + "#" + ap.OooO00o;
    }

    @Override
    public final int getLevel(Object o) {
        o000OOo_2 ap = (o000OOo_2) o;
        if (ap == null) {
            return -113;
        }
        return ap.OooO0OO_4;
    }

    @Override
    public final long getTime(Object o) {
        o000OOo_2 ap = (o000OOo_2) o;
        if (ap == null) {
            return 0;
        }
        return ap.OooO0o;
    }

    @Override
    public final long getMaxSize() {
        return 1000;
    }

    @Override
    public final long getMaxAge() {
        return 60000;
    }

    public WifiApCache(Context context, String str, Handler handler) {
        super(context, str, handler);
    }
}
