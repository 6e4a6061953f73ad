/*
 * Smooth scroller whose speed comes from the shared static millisPerInch and whose vertical snap
 * is set for each instance.
 */
package ui.smooth;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearSmoothScroller;

public class SpeedScroller extends LinearSmoothScroller {

    public static float millisPerInch;

    public int snapPreference;

    public SpeedScroller(Context context, int snapPreference) {
        super(context);
        this.snapPreference = snapPreference;
    }

    @Override
    public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        // Milliseconds per pixel: millisPerInch 100 on a 400 dpi screen gives 0.25. The static
        // field is 0 until assigned.
        return millisPerInch/displayMetrics.densityDpi;
    }


    @Override
    public int getVerticalSnapPreference() {
        return snapPreference;
    }
}
