/*
 * Runnable that, when run, makes the stored fragment show its first result image, so the call can
 * be posted for later.
 */
package app.ui.hilt;

import com.zaltevio.recognize.ui.fragment.WaterResultFragment;

public final class WaterResultTask implements Runnable {
    public final int action;
    public final WaterResultFragment fragment;

    public WaterResultTask(WaterResultFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        // Both branches make the same call, so the action value never changes the outcome.
        switch (action) {
            case 0:
                fragment.showFirstResultImage();
                return;
            default:
                fragment.showFirstResultImage();
                return;
        }
    }
}
