/*
 * Stand-in for the HeyTap OpenID SDK's logger (not served): writes to logcat.
 */
package com.heytap.openid.sdk;

public final class LogUtil {

    private LogUtil() {
    }

    public static void log(String message) {
        android.util.Log.d("OpenIdSdk", message);
    }
}
