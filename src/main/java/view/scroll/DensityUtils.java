/*
 * Converts between dp and px using the system display density rather than an app context.
 */
package view.scroll;

import android.content.res.Resources;

public class DensityUtils {
    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     */
    public static int dpToPx(float dpValue) {
        final float scale = Resources.getSystem().getDisplayMetrics().density;
        // Adding 0.5 rounds to the nearest pixel: at density 2.75, 10dp gives 28px.
        return (int) (dpValue * scale + 0.5f);
    }

    public static float pxToDp(int pxValue) {
        final float scale = Resources.getSystem().getDisplayMetrics().density;
        return pxValue / scale;
    }
}
