/*
 * Reads device identifiers and network state through DeviceInfoExecutor.execute. Each public
 * method resolves the application context, hands execute a filter accepting only the expected type
 * or null and a Callable doing the lookup, then casts what execute returns. The utdid and device
 * id lookups keep static caches in UtdidCache and DeviceIdFactory, guarded by their class locks,
 * so later calls reuse the provider or DeviceInfo already built.
 */
package device.info;

import app.util2.CoreUtil;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import identity.ConfigProvider;
import identity.UtdidCache;

import text.StringUtils;

import config.SdkConfig;

import app.device2.DeviceIdFactory;
import deviceid.DeviceInfo;

import tracking.TrackContext;

import monitor.Tracker;

public class DeviceInfoFetcher {

    /**
     * Returns "" without calling the executor when SdkConfig turns utdid off; otherwise returns
     * the cast result of execute.
     */
    public static String getUtdid(final TrackContext trackContext, Context context) {
        if (!SdkConfig.getInstance().utdidEnabled) {
            return "";
        }

        final Context appContext = DeviceInfoExecutor.getAppContext(context);

        Object result = DeviceInfoExecutor.<String>execute(1,
                1L,
                TimeUnit.DAYS,
                new DeviceInfoExecutor.ResultFilter() {
                    @Override
                    public Object validate(Object obj) {
                        return obj instanceof String || obj == null;
                    }
                },
                new Callable<String>() {

                    @Override
                    public String call() throws Exception {
                        String value;
                        synchronized (UtdidCache.class) {
                            // Both checks throw inside the lock, so a null context or a call on
                            // the main looper thread yields no id.
                            if (appContext == null) {
                                throw new RuntimeException("Context is null");
                            }
                            if (Looper.myLooper() == Looper.getMainLooper()) {
                                throw new IllegalStateException("Cannot be called from the main thread");
                            }
                            // Create the provider only once, even if creation yielded null
                            if (UtdidCache.provider == null && !UtdidCache.initialized) {
                                synchronized (UtdidCache.class) {
                                    if (UtdidCache.provider == null && !UtdidCache.initialized) {
                                        UtdidCache.provider = CoreUtil.createProvider(appContext);
                                        // Set even when createProvider returned null, so a null
                                        // provider is never rebuilt and every later lookup yields
                                        // null.
                                        UtdidCache.initialized = true;
                                    }
                                }
                            }
                            ConfigProvider provider = UtdidCache.provider;
                            if (provider != null) {
                                // An exception from getId becomes a null id, the same result as a
                                // missing provider.
                                try {
                                    value = provider.getId(appContext);
                                } catch (Exception e) {
                                    value = null;
                                }
                            } else {
                                value = null;
                            }
                        }
                        return value;
                    }
                }, true, 200L, TimeUnit.MILLISECONDS, trackContext, true);

        return (String) result;
    }

    /**
     * Runs regardless of SdkConfig; its Callable yields the cached or newly built id, the
     * placeholder, or "" after a tracked failure, never null.
     */
    public static String getDeviceId(final TrackContext trackContext, Context context) {
        final Context appContext = DeviceInfoExecutor.getAppContext(context);

        Object result = DeviceInfoExecutor.<String>execute(3,
                1L,
                TimeUnit.DAYS,
                new DeviceInfoExecutor.ResultFilter() {
                    @Override
                    public Object validate(Object obj) {
                        return obj instanceof String || obj == null;
                    }
                },
                new Callable<String>() {

                    @Override
                    public String call() throws Exception {
                        try {
                            DeviceInfo deviceInfo;
                            synchronized (DeviceIdFactory.class) {
                                deviceInfo = DeviceIdFactory.cachedInfo;
                                // With a null context and nothing cached, nothing is built and the
                                // placeholder is returned; a null from create is stored as null,
                                // so the next call tries again.
                                if (deviceInfo == null && appContext != null) {
                                    deviceInfo = DeviceIdFactory.create(appContext);
                                    DeviceIdFactory.cachedInfo = deviceInfo;
                                }
                            }
                            // Fall back to a placeholder id when none is available
                            String utdid = deviceInfo != null && !StringUtils.isEmpty(deviceInfo.value) ? deviceInfo.value : "ffffffffffffffffffffffff";
                            return utdid;
                        } catch (Throwable th) {
                            // Any failure, including one from DeviceIdFactory.create, is tracked
                            // under GetUtdidEx and turned into "" instead of being thrown.
                            Tracker.trackEvent(trackContext, "third", "GetUtdidEx", th.getClass().getName());
                            return "";
                        }
                    }
                }, true, 3L, TimeUnit.SECONDS, trackContext, false);

        return (String) result;
    }

    /**
     * Returns the active network reported by ConnectivityManager; that call returns null when no
     * network is active, and the filter accepts null.
     */
    public static NetworkInfo getNetworkInfo(TrackContext trackContext, Context context) {
        final Context appContext = DeviceInfoExecutor.getAppContext(context);

        Object result = DeviceInfoExecutor.<NetworkInfo>execute(2,
                10L,
                TimeUnit.SECONDS,
                new DeviceInfoExecutor.ResultFilter() {
                    @Override
                    public Object validate(Object obj) {
                        return obj instanceof NetworkInfo || obj == null;
                    }
                },
                new Callable<NetworkInfo>() {

                    @Override
                    public NetworkInfo call() throws Exception {
                        ConnectivityManager cm = (ConnectivityManager) appContext.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
                        return cm.getActiveNetworkInfo();
                    }
                }, false, 10L, TimeUnit.SECONDS, null, false);

        return (NetworkInfo) result;
    }

    /**
     * Same pattern as getNetworkInfo, but reads the current Wi-Fi connection from WifiManager and
     * passes trackContext to execute.
     */
    public static WifiInfo getWifiInfo(TrackContext trackContext, Context context) {
        final Context appContext = DeviceInfoExecutor.getAppContext(context);

        Object result = DeviceInfoExecutor.<WifiInfo>execute(5,
                10L,
                TimeUnit.SECONDS,
                new DeviceInfoExecutor.ResultFilter() {
                    @Override
                    public Object validate(Object obj) {
                        return obj instanceof WifiInfo || obj == null;
                    }
                },
                new Callable<WifiInfo>() {
                    @Override
                    public WifiInfo call() throws Exception {
                        WifiManager wifiManager = (WifiManager) appContext.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                        return wifiManager.getConnectionInfo();
                    }
                }, false, 10L, TimeUnit.SECONDS, trackContext, false);

        return (WifiInfo) result;
    }
}
