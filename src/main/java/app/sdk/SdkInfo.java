/*
 * Holds one shared SdkCore instance, an initialized flag, and a fixed version string.
 */
package app.sdk;

import java.util.Objects;

import analytics.bridge.AppInfo;

public final class SdkInfo {

    public static final SdkCore impl = new AppInfo();

    public static volatile boolean initialized = false;

    public static String getVersion() {
        Objects.requireNonNull((AppInfo) impl);
        return "6.16.9";
    }
}
