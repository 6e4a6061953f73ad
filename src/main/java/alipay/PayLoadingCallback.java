package alipay;

import com.alipay.sdk.app.PayTask;
import com.alipay.sdk.m.u.OooO00o_2;

public class PayLoadingCallback implements OooO00o_2.OooO0OO_2
{
    public final PayTask task;

    public PayLoadingCallback(PayTask schemePayTask) {
        this.task = schemePayTask;
    }

    /**
     * This dismisses the held pay task's loading indicator, and b is ignored.
     */
    @Override
    public void a() { this.task.dismissLoading(); }

    @Override
    public void b() {}
}
