package debuglog;

import android.util.Log;

/**
 * The scanner's debug log (tag "ZXing"): decoding messages from barcode.decode.
 */
public final class DebugLog {
    private static final String TAG = "ZXing";

    private DebugLog() {
    }

    public static void debug(String msg) {
        Log.d(TAG, msg);
    }

    public static void warn(String msg) {
        Log.w(TAG, msg);
    }
}
