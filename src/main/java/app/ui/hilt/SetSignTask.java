package app.ui.hilt;

import android.view.View;

import com.zaltevio.recognize.ui.fragment.RCSetSignFragment;
import com.zaltevio.recognize.ui.fragment.RCSetSignFragment$signVm$2$1$2;

import app.fragment.BindingFragment;
import app.ui.binding.SignPageBinding;

public final class SetSignTask implements Runnable {
    public final int action;
    public final RCSetSignFragment fragment;

    @Override
    public final void run() {
        // Action 0 shows the sign view; every other value, not only 1, runs the signVm lambda
        // instead.
        switch (action) {
            case 0:
                {
                    // binding must already be set and be a SignPageBinding, or this throws.
                    BindingFragment bindingFragment = fragment;
                    ((SignPageBinding) bindingFragment.binding).signView.setVisibility(View.VISIBLE);
                    return;
                }
            default:
                RCSetSignFragment$signVm$2$1$2.invoke$lambda_0(fragment);
                return;
        }
    }

    public SetSignTask(RCSetSignFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }
}
