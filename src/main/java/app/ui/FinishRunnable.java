/*
 * Finishes the activity held by the given loading dialog when it runs.
 */
package app.ui;

import com.alipay.sdk.m.dialog.LoadingDialog;

public class FinishRunnable implements Runnable {
    public final LoadingDialog host;

    public FinishRunnable(LoadingDialog dialog) {
        host = dialog;
    }

    @Override
    public void run() {
        host.activity.finish();
    }
}
