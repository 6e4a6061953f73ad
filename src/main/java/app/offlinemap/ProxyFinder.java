/*
 * Looks up the system proxy for a fixed HTTP URI, but only when o00000OO_2.OooOo0(context) returns
 * 0. It returns the first selector entry unless that entry is DIRECT or missing, otherwise null.
 * Failures are reported through o000O0o_2 instead of being thrown.
 */
package app.offlinemap;

import android.content.Context;

import com.amap.api.mapcore.util.o00000OO_2;
import com.amap.api.mapcore.util.o000O0o_2;

import java.net.Proxy;
import java.net.ProxySelector;
import java.net.URI;
import java.util.List;

/**
 * 代理查找
 */
public final class ProxyFinder {

    /**
     * 获取系统代理
     * @param context 应用上下文
     * @return 代理
     */
    public static Proxy getSystemProxy(Context context) {
        Proxy proxy = null;
        try {
            Proxy proxy2 = null;
            URI uri = new URI("http://restsdk.amap.com");
            if (o00000OO_2.OooOo0(context) == 0) {
                try {
                    List<Proxy> select = ProxySelector.getDefault().select(uri);
                    if (select != null && !select.isEmpty()) {
                        // Only the first entry counts. A DIRECT first entry yields null even if
                        // later entries are real proxies.
                        Proxy proxy3 = select.get(0);
                        if (proxy3 != null && proxy3.type() != Proxy.Type.DIRECT) {
                            proxy2 = proxy3;
                        }
                        proxy = proxy2;
                    }
                } catch (Throwable th) {
                    o000O0o_2.OooO0o(th, "pu", "gpsc");
                }
            }
        } catch (Throwable th2) {
            o000O0o_2.OooO0o(th2, "pu", "gp");
        }
        return proxy;
    }
}
