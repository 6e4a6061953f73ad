package app.fragment;

import androidx.lifecycle.Observer;

import com.zaltevio.frame.base.BetterBaseFragment;

import o00O000.OooOO0_2;

import o0OO0.OooOo_2;

/**
 * Forwards every emitted value unchanged to the callback; all three kind branches do the same, so
 * kind does not change the behaviour.
 */
public final class CallbackObserver implements Observer {
    public final OooOo_2 callback;
    public final int kind;

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                OooOo_2 function1 = this.callback;
                String str = BetterBaseFragment.TAG;
                OooOO0_2.OooO0oo(function1, "$call");
                function1.invoke(obj);
                return;
            case 1:
                OooOo_2 function12 = this.callback;
                OooOO0_2.OooO0oo(function12, "$call");
                function12.invoke(obj);
                return;
            default:
                OooOo_2 function13 = this.callback;
                OooOO0_2.OooO0oo(function13, "$call");
                function13.invoke(obj);
                return;
        }
    }

    /**
     * Any kind other than 0 or 1 takes the default branch.
     */
    public CallbackObserver(OooOo_2 function1, int i) {
        this.kind = i;
        this.callback = function1;
    }
}
