/*
 * Keeps one SessionHolder per key given by the entry's OooO00o(). The holder is created on the
 * first request and returned from then on, so a later call with a different entry under the same
 * key gets the first entry. The registry is a plain static HashMap.
 */
package app.offlinemap;

import com.amap.api.mapcore.util.o0000oo_2;

import java.util.HashMap;
import java.util.Map;

public final class SessionHolder {
    public static final class Registry {
    public static Map<String, SessionHolder>
        entries =
            new HashMap<String, SessionHolder>();
    }

    public o0000oo_2 entry;

    public SessionHolder(o0000oo_2 logConfig) {
        this.entry = logConfig;
    }

    public static SessionHolder getOrCreate(
            o0000oo_2 logConfig) {
        if (Registry.entries
                .get(
                        logConfig.OooO00o())
                == null) {
            Registry.entries.put(
                    logConfig.OooO00o(), new SessionHolder(logConfig));
        }
        return (SessionHolder)
                Registry
                        .entries
                .get(
                        logConfig
                                .OooO00o());
    }
}
