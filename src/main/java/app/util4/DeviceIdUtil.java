package app.util4;

import android.content.Context;
import android.content.SharedPreferences;

import app.common.AppUtils;

/**
 * Device id of the translation requests (ParamJson.CommonParam): the id kept in the app's
 * preferences, or one made from the Android id (or a random id) through encodeId.
 */
public class DeviceIdUtil {
    private static final String PREFS = "device_id";
    private static final String KEY = "device_open_id";

    /** The stored device id, or "" when none was stored yet. */
    public static String getDeviceId(Context context) {
        if (context == null) {
            return "";
        }
        SharedPreferences prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        return prefs.getString(KEY, "");
    }

    /** The id as sent to the server: the MD5 hex of the raw id. */
    public static String encodeId(String id) {
        return AppUtils.md5(id);
    }
}
