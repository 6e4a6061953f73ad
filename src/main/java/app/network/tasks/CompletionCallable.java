/*
 * Adapts a Future plus a completion listener to Callable, so an executor can run the wait on that
 * future as a task. Each constructor fixes type by the listener kind it accepts. call switches on
 * type and passes the future and the listener, cast back to that kind, to the matching static
 * await method of HdRecognitionComponent.
 */
package app.network.tasks;

import com.hd.trans.ui.component.HdRecognitionComponent;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;

/**
 * Callable wrapper for awaiting recognition component futures.
 */
public final class CompletionCallable implements Callable {

    public final int type;
    public final Future future;
    /**
     * Holds either listener kind, and only type tells which cast in call will succeed.
     */
    public final Object listener;

    public CompletionCallable(Future future, HdRecognitionComponent.OnTaskCompletedListener listener) {
        this.type = 0;
        this.future = future;
        this.listener = listener;
    }

    public CompletionCallable(Future future, com.hd.trans.ui.component.HdRecognitionComponent.ResultCallback callback) {
        this.type = 1;
        this.future = future;
        this.listener = callback;
    }

    @Override
    public final Object call() throws Exception {
        switch (type) {
            case 0:
                return HdRecognitionComponent.awaitFutureTask(future,
                        (HdRecognitionComponent.OnTaskCompletedListener) listener);
            default:
                return com.hd.trans.ui.component.HdRecognitionComponent.awaitFuture(future,
                        (com.hd.trans.ui.component.HdRecognitionComponent.ResultCallback) listener);
        }
    }
}
