/*
 * Returns the external storage root with a trailing slash; TextUtils.isEmpty(null) is true, so the
 * null branch never runs.
 */
package app.util4;

import android.os.Environment;
import android.text.TextUtils;

public class StorageUtils {
    /**
     * 取SD卡路径
     */
    public static String getExternalStorageRoot() {
        return TextUtils.isEmpty(null) ? Environment.getExternalStorageDirectory().getPath() + "/" : null;
    }


}
