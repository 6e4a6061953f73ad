package alipay;

import com.alipay.sdk.app.AuthTask;
import com.alipay.sdk.m.u.OooO00o_2;

public class AuthTaskCallback implements OooO00o_2.OooO0OO_2
{
    public final AuthTask bTask;

    public AuthTaskCallback(AuthTask task) {
        this.bTask = task;
    }

    /**
     * This forwards to the static AuthTask.a with the held task, while b does nothing.
     */
    @Override
    public void a() { AuthTask.a(this.bTask); }

    @Override
    public void b() {}
}
