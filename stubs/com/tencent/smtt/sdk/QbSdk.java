/*
 * Stand-in for Tencent TBS (the X5 web engine SDK, com.tencent.smtt, which no registry serves). The
 * X5 core cannot be downloaded or loaded here: pages fall back to the platform android.webkit
 * WebView, as the real SDK does when its core is missing.
 * initX5Environment reports
 * onCoreInitFinished and then onViewInitFinished(false) (X5 not loaded), on the main thread.
 */
package com.tencent.smtt.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.smtt.utils.TbsLogClient;

import java.util.HashMap;
import java.util.Map;

public class QbSdk {

    private static final Map<String, Object> settings = new HashMap<>();
    private static boolean downloadWithoutWifi;
    private static TbsLogClient logClient;
    private static TbsListener tbsListener;

    private QbSdk() {
    }

    public interface PreInitCallback {
        void onCoreInitFinished();

        /** isX5: true when the X5 core is in use, false when the system WebView is used. */
        void onViewInitFinished(boolean isX5);
    }

    public static void initTbsSettings(Map<String, Object> map) {
        if (map != null) {
            settings.putAll(map);
        }
    }

    public static void setDownloadWithoutWifi(boolean enabled) {
        downloadWithoutWifi = enabled;
    }

    public static void setTbsLogClient(TbsLogClient client) {
        logClient = client;
    }

    public static void setTbsListener(TbsListener listener) {
        tbsListener = listener;
    }

    public static void initX5Environment(Context context, final PreInitCallback callback) {
        if (callback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onCoreInitFinished();
                callback.onViewInitFinished(false);
            }
        });
    }

    /** No X5 core is ever loaded. */
    public static boolean isTbsCoreInited() {
        return false;
    }

    public static void reset(Context context, boolean deleteCore) {
    }

    public static void resetDecoupleCore(Context context) {
    }

    public static void clear(Context context) {
    }
}
