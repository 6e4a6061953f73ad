/*
 * Runs for a web screen URL content callback. It reaches the activity through parent, hides
 * loading, and shows the given message as a toast; because it touches views, it must run on the
 * main thread.
 */
package app.ui.click;

import app.util4.ToastHelper;
import com.hd.trans.ui.activity.WebHomeActivity;

public class WebErrorRunnable implements Runnable {
    public final WebHomeActivity.UrlContentCallback parent;
    public final String message;

    public WebErrorRunnable(WebHomeActivity.UrlContentCallback parent, String message) {
        this.parent = parent;
        this.message = message;
    }

    @Override
    public void run() {
        parent.activity.hideLoading();
        ToastHelper.showPlainToast(message);
    }
}
