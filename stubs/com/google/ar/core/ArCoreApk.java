// Stand-in for ARCore (com.google.ar.core), a device service: a session that reports the planes, hit points and camera pose it is given.
package com.google.ar.core;

import android.content.Context;

public class ArCoreApk {
    public enum Availability {
        UNKNOWN_ERROR, UNKNOWN_CHECKING, UNKNOWN_TIMED_OUT, UNSUPPORTED_DEVICE_NOT_CAPABLE,
        SUPPORTED_NOT_INSTALLED, SUPPORTED_APK_TOO_OLD, SUPPORTED_INSTALLED;

        public boolean isSupported() {
            return ordinal() >= SUPPORTED_NOT_INSTALLED.ordinal();
        }
    }

    private static final ArCoreApk INSTANCE = new ArCoreApk();
    /** What the device reports; set by the start or a test. */
    public static Availability availability = Availability.SUPPORTED_INSTALLED;

    public static ArCoreApk getInstance() {
        return INSTANCE;
    }

    public Availability checkAvailability(Context context) {
        return availability;
    }
}
