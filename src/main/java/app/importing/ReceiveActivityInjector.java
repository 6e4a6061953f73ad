/*
 * Declares one method that injects dependencies into a BaseReceiveActivity.
 */
package app.importing;

import com.zaltevio.recognize.ui.activity.receive.BaseReceiveActivity;

public interface ReceiveActivityInjector {
    void injectBaseReceiveActivity(BaseReceiveActivity activity);
}
