/*
 * Builds a location client on the application context. It makes a guarded library call first, then
 * asks the package manager whether the APSService component is declared, and uses that answer to
 * pick one of two locator implementations. Failures after the diagnostics object is created are
 * swallowed or passed to a reporting call instead of escaping the constructor.
 */
package app.offlinemap;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ServiceInfo;

import geom.LegacyLocator;

/**
 * 若找到定位服务APSService则使用基于服务的定位实现，否则使用本地的备用定位实现。
 */
public final class LocationClient {

    public boolean hasService = false; //是否找到定位服务APSService
    public Context context;
    /**
     * At most one of legacyLocator and serviceLocator is set, chosen by hasService; the other
     * stays null.
     */
    public LegacyLocator legacyLocator = null;
    public Object serviceLocator = null;
    public Diagnostics diagnostics = null;

    public LocationClient(Context c) {
        try {
            com.amap.api.mapcore.util.oo0oOO0_2.OooO00o();
        } catch (Throwable ignored) {
        }
        diagnostics = new Diagnostics();
        try {
            // A null context becomes an exception that the outer catch reports, so every locator
            // field stays null.
            if (c == null) {
                throw new IllegalArgumentException("Context参数不能为null");
            } else {
                // Keeping only the application context means the client holds no reference to a
                // short-lived caller context such as an Activity.
                context = c.getApplicationContext();
                try {
                    ComponentName e = new ComponentName(context, "com.amap.api.location.APSService");
                    ServiceInfo servicemInfo = null;
                    try {
                        // 128 is PackageManager.GET_META_DATA; for an undeclared component the
                        // lookup throws, which leaves servicemInfo null.
                        servicemInfo = context.getPackageManager().getServiceInfo(e, 128);
                    } catch (Throwable ignored) {
                    }
                    if (servicemInfo != null) {
                        hasService = true;
                    } else {
                        hasService = false;
                    }
                } catch (Throwable throwable) {
                    hasService = false;
                }

                if (hasService) {
                    serviceLocator = new com.amap.api.location.OooO00o_2(context);
                } else {
                    legacyLocator = new FallbackLocator(context);
                }
            }
        } catch (Throwable throwable) {
            com.amap.api.mapcore.util.o00O0O0O_2.OooO00o(throwable, "AMapLocationClient", "AMapLocationClient 1");
        }

    }
}
