package app.font;

import android.app.Application;
import android.content.ComponentCallbacks;
import android.content.res.Configuration;

import androidx.annotation.NonNull;

import app.common.AppUtils;

/**
 * Registered once by AppUtils.adaptScreenDensity: when the user changes the system font size, the
 * kept scaledDensity follows the application's new metrics.
 */
public class FontScaleListener implements ComponentCallbacks {
    private final Application application;

    public FontScaleListener(Application application) {
        this.application = application;
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        if (newConfig.fontScale > 0) {
            AppUtils.scaledDensity = application.getResources().getDisplayMetrics().scaledDensity;
        }
    }

    @Override
    public void onLowMemory() {
    }
}
