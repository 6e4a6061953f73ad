/*
 * Routes one OnBackInvokedCallback to one of two kinds of targets by a tag fixed at construction.
 * The Runnable constructor stores the caller's tag, and the delegate constructor always stores tag
 * 2.
 */
package androidx.activity;

import android.window.OnBackInvokedCallback;

import androidx.appcompat.app.AppCompatDelegateImpl;

public final class TaggedBackInvokedCallback
implements OnBackInvokedCallback {
    public final int OooO00o;
    public final Object OooO0O0;

    public TaggedBackInvokedCallback(AppCompatDelegateImpl appCompatDelegateImpl) {
        this.OooO00o = 2;
        this.OooO0O0 = appCompatDelegateImpl;
    }

    public TaggedBackInvokedCallback(Runnable runnable, int n) {
        this.OooO00o = n;
        this.OooO0O0 = runnable;
    }

    @Override
    public final void onBackInvoked() {
        switch (this.OooO00o) {
            // Reached by any tag other than 0 or 1, including tag 2 from the delegate constructor;
            // calls OoooOOO on the delegate.
            default: {
                ((AppCompatDelegateImpl)this.OooO0O0).OoooOOO();
                return;
            }
            case 1: {
                Runnable runnable = (Runnable)this.OooO0O0;
                runnable.run();
                return;
            }
            // Tag 0 falls through to the code after the switch, which runs the Runnable just as
            // tag 1 does.
            case 0: 
        }
        Runnable runnable = (Runnable)this.OooO0O0;
        runnable.run();
    }
}
