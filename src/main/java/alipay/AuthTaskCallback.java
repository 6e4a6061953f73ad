package alipay;

import com.alipay.sdk.app.AuthTask;
import com.alipay.sdk.m.u.LoadingView;

public class AuthTaskCallback implements LoadingView.Callback
{
    public final AuthTask bTask;

    public AuthTaskCallback(AuthTask task) {
        this.bTask = task;
    }

    /**
     * This forwards to the static AuthTask.dismissLoading with the held task, while onShowFailed
     * does nothing.
     */
    @Override
    public void onDismiss() { AuthTask.dismissLoading(this.bTask); }

    @Override
    public void onShowFailed() {}
}
