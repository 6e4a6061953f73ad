/*
 * Stand-in for SmartCropper (me.pqpo.smartcropperlib, JitPack only, native OpenCV/JNI). The native
 * detector cannot load here; init only keeps the context. The app's own classes in this package
 * (ImageFilter, view, utils) stay in src/main/java.
 */
package me.pqpo.smartcropperlib;

import android.content.Context;

public class SmartCropper {

    private static Context appContext;

    private SmartCropper() {
    }

    /** loaderCallback: the app's OpenCV loader callback (not called: no native code is loaded). */
    public static void init(Context context, Object loaderCallback) {
        appContext = context == null ? null : context.getApplicationContext();
    }
}
