/*
 * Callback interface that hands a SplashActivity instance to its implementer.
 */
package app.editdata;

import com.zaltevio.recognize.ui.activity.SplashActivity;

public interface SplashActivityCallback {
    void onSplashReady(SplashActivity activity);
}
