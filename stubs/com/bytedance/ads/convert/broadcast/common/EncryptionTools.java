/*
 * Stand-in for the ByteDance / Ocean Engine AppLog and ads-convert SDK (com.bytedance, a vendor AAR
 * that no registry serves). Device facts put into the launch event, and the action of the
 * click-id broadcast. No tracking data is collected: getZDataP answers an empty string.
 */
package com.bytedance.ads.convert.broadcast.common;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Environment;
import android.os.StatFs;
import android.os.SystemClock;

public class EncryptionTools {

    private EncryptionTools() {
    }

    public static ActivityManager.MemoryInfo getMemoryInfo(Context context) {
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager != null) {
            manager.getMemoryInfo(info);
        }
        return info;
    }

    public static long getDiskTotalBytes() {
        try {
            return new StatFs(Environment.getDataDirectory().getPath()).getTotalBytes();
        } catch (RuntimeException e) {
            return 0L;
        }
    }

    /** Wall-clock time of the last boot, in milliseconds. */
    public static long getBootTimeMs() {
        return System.currentTimeMillis() - SystemClock.elapsedRealtime();
    }

    /** The SDK's encoded package data; none is collected here. */
    public static String getZDataP(Context context) {
        return "";
    }

    /** Action of the sticky broadcast that carries a click id to {@code packageName}. */
    public static String encryptionAction(String packageName) {
        return packageName + ".convert.CLICK_ID";
    }
}
