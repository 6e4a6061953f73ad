/*
 * Adapts an Android Handler to RxJava's Scheduler so tasks run on that handler's thread. Direct
 * and worker tasks are wrapped in HandlerRunnable, which cancels by removing itself from the
 * handler. Workers tag their messages with themselves as token, so disposing a worker drops all
 * its pending messages in one call.
 */
package schedulers.android;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

import io.reactivex.internal.disposables.EmptyDisposable;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import io.reactivex.Scheduler;

import io.reactivex.disposables.Disposable;

import io.reactivex.plugins.RxJavaPlugins;

public final class HandlerScheduler extends Scheduler {
    public final Handler handler;

    public HandlerScheduler(Handler handler, boolean async) {
        this.handler = handler;
    }

    @Override
    public Scheduler.Worker createWorker() {
        return new HandlerWorker(handler, false);
    }

    @Override
    public Disposable scheduleDirect(Runnable run, long delay, TimeUnit unit) {
        Objects.requireNonNull(run, "run == null");
        Objects.requireNonNull(unit, "unit == null");
        HandlerRunnable runnable = new HandlerRunnable(handler, run);
        handler.postDelayed(runnable, unit.toMillis(delay));
        return runnable;
    }

    public static final class HandlerWorker extends Scheduler.Worker {
        public final Handler handler;
        public final boolean async;
        public volatile boolean disposed;

        public HandlerWorker(Handler handler, boolean async) {
            this.handler = handler;
            this.async = async;
        }

        @SuppressLint("NewApi")
        @Override
        public Disposable schedule(Runnable run, long delay, TimeUnit unit) {
            Objects.requireNonNull(run, "run == null");
            Objects.requireNonNull(unit, "unit == null");
            if (disposed) {
                return EmptyDisposable.INSTANCE;
            }

            HandlerRunnable runnable = new HandlerRunnable(handler, run);

            // Message.obtain with a Runnable makes the handler run the wrapper itself when the
            // message is delivered.
            Message message = Message.obtain(handler, runnable);
            message.obj = this; // Used as token for batch disposal of this worker's runnables.
            // Asynchronous messages are not held back by synchronization barriers in the message
            // queue.
            if (async) {
                message.setAsynchronous(true);
            }
            handler.sendMessageDelayed(message, unit.toMillis(delay));

            // Re-check disposed state for removing in case we were racing a call to dispose().
            if (disposed) {
                handler.removeCallbacks(runnable);
                return EmptyDisposable.INSTANCE;
            }

            return runnable;
        }

        @Override
        public void dispose() {
            // The flag is set before removal so a racing schedule call sees it on its second check
            // and removes its own message.
            disposed = true;
            handler.removeCallbacksAndMessages(this /* token */);
        }

        @Override
        public boolean isDisposed() {
            return disposed;
        }
    }

    public static final class HandlerRunnable implements Runnable, Disposable {
        public final Handler handler;
        public final Runnable delegate;
        public volatile boolean disposed;

        public HandlerRunnable(Handler handler, Runnable delegate) {
            this.handler = handler;
            this.delegate = delegate;
        }

        @Override
        public void dispose() {
            // Removing the callback cancels a pending run; a run already under way is not
            // interrupted.
            handler.removeCallbacks(this);
            disposed = true;
        }

        @Override
        public boolean isDisposed() {
            return disposed;
        }

        @Override
        public void run() {
            // Any throwable from the task goes to RxJavaPlugins.onError instead of escaping into
            // the looper.
            try {
                delegate.run();
            } catch (Throwable t) {
                RxJavaPlugins.onError(t);
            }
        }
    }
}
