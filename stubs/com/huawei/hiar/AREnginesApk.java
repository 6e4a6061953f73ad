// Stand-in for Huawei AR Engine (com.huawei.hiar), a device service: a session that reports the planes, hit points and camera pose it is given.
package com.huawei.hiar;

import android.content.Context;

public class AREnginesApk {
    public enum ARAvailability {
        UNKNOWN_ERROR, UNKNOWN_CHECKING, UNKNOWN_TIMED_OUT, UNSUPPORTED_DEVICE_NOT_CAPABLE, UNSUPPORTED_EMUI_NOT_CAPABLE,
        SUPPORTED_NOT_INSTALLED, SUPPORTED_APK_TOO_OLD, SUPPORTED_INSTALLED
    }

    /** What the device reports; set by the start or a test. */
    public static ARAvailability availability = ARAvailability.SUPPORTED_INSTALLED;

    public static ARAvailability checkAvailability(Context context) {
        return availability;
    }

    public static boolean isAREngineApkReady(Context context) {
        return availability == ARAvailability.SUPPORTED_INSTALLED;
    }
}
