/*
 * When run, calls OoooO00 on target.Oooo00o with target.OooOO0 and the notify flag. Any throwable
 * is printed and swallowed, so run itself never throws.
 */
package app.offlinemap;

import com.amap.api.mapcore.util.OooOOO0_2;

public final class DeferredCallTask implements Runnable {
    public final OooOOO0_2 target;
    public final boolean notify;

    public DeferredCallTask(OooOOO0_2 target, boolean notify) {
        this.target = target;
        this.notify = notify;
    }

    @Override
    public final void run() {
        try {
            this.target.Oooo00o.OoooO00(this.target.OooOO0, this.notify);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
