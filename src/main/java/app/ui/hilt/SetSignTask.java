package app.ui.hilt;

import android.view.View;

import com.zaltevio.recognize.ui.fragment.RCSetSignFragment;

import app.fragment.BindingFragment;
import app.ui.binding.SignPageBinding;

public final class SetSignTask implements Runnable {
    public final int action;
    public final RCSetSignFragment fragment;

    @Override
    public final void run() {
        // Action 0 shows the sign view for a newly chosen sign; every other value, not only 1, for a
        // placed sign picked again on its page (the page adapter's lambda, which does the same).
        switch (action) {
            case 0:
                {
                    // binding must already be set and be a SignPageBinding, or this throws.
                    BindingFragment bindingFragment = fragment;
                    ((SignPageBinding) bindingFragment.binding).signView.setVisibility(View.VISIBLE);
                    return;
                }
            default:
                ((SignPageBinding) ((BindingFragment) fragment).binding).signView.setVisibility(View.VISIBLE);
                return;
        }
    }

    public SetSignTask(RCSetSignFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }
}
