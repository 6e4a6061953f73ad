package app.ui;

import com.alipay.sdk.m.dialog.d;

public class FinishRunnable implements Runnable {
    public final d host;

    public FinishRunnable(d dialog) {
        host = dialog;
    }

    @Override
    public void run() {
        // Throws if the host dialog or its field is null when this runs; nothing is checked at
        // construction.
        host.OooO0oO.finish();
    }
}
