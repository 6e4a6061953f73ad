/*
 * Forwards each new LiveData value to a Kotlin one-argument function. The kind from the
 * constructor only chooses a switch branch, and every branch does the same thing: it checks that
 * the callback is non-null and invokes it with the value.
 */
package app.fragment;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

public final class CallbackObserver implements Observer {
    public final Function1 callback;
    public final int kind;

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                Function1 function1 = this.callback;
                // Fails here if the callback is null, before anything is invoked.
                Intrinsics.checkNotNullParameter(function1, "$call");
                function1.invoke(obj);
                return;
            case 1:
                Function1 function12 = this.callback;
                Intrinsics.checkNotNullParameter(function12, "$call");
                function12.invoke(obj);
                return;
            default:
                Function1 function13 = this.callback;
                Intrinsics.checkNotNullParameter(function13, "$call");
                function13.invoke(obj);
                return;
        }
    }

    public CallbackObserver(Function1 function1, int i) {
        this.kind = i;
        this.callback = function1;
    }
}
