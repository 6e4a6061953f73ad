package alipay;

import com.alipay.sdk.app.PayTask;
import com.alipay.sdk.m.u.LoadingView;

public class PayLoadingCallback implements LoadingView.Callback
{
    public final PayTask task;

    public PayLoadingCallback(PayTask schemePayTask) {
        this.task = schemePayTask;
    }

    /**
     * This dismisses the held pay task's loading indicator, and onShowFailed is ignored.
     */
    @Override
    public void onDismiss() { this.task.dismissLoading(); }

    @Override
    public void onShowFailed() {}
}
