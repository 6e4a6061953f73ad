package app.core;

/** When the analytics SDK finished its init, reported by EventReporter as "sdk_init_time" (0 until set). */
public final class SdkInitInfo {
    public static volatile long sdkInitTime;

    private SdkInitInfo() {
    }
}
