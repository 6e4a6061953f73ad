/*
 * Stand-in for Tencent TBS (the X5 web engine SDK, com.tencent.smtt, which no registry serves). No
 * X5 core is downloaded: the stand-in's core is the platform android.webkit WebView, with the app's
 * document view (SuperFileView2) reading the Office, PDF and text files the X5 reader would show.
 * initX5Environment reports onCoreInitFinished and then onViewInitFinished(true) (the core is ready),
 * on the main thread.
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
                callback.onViewInitFinished(true);
            }
        });
    }

    /** The stand-in's core (the platform WebView) is always there. */
    public static boolean isTbsCoreInited() {
        return true;
    }

    public static void reset(Context context, boolean deleteCore) {
    }

    public static void resetDecoupleCore(Context context) {
    }

    public static void clear(Context context) {
    }
}
