/*
 * Stand-in for AndroidX CameraX (androidx.camera, which the registry does not serve). Only the
 * members the app calls; there is no camera device here, so binding use cases to a lifecycle fails
 * as CameraX fails when no camera matches the selector.
 * CameraX's HandlerScheduledExecutorService: a ScheduledExecutorService that runs its tasks on a
 * Handler's thread. Real work: tasks are posted to the handler, delayed tasks with postDelayed, and
 * cancelling removes the posted callback.
 */
package androidx.camera.core.impl.utils.executor;

import android.os.Handler;
import android.os.SystemClock;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.AbstractExecutorService;
import java.util.concurrent.Callable;
import java.util.concurrent.Delayed;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * Runs tasks on the given Handler's thread: execute posts directly, schedule posts a future at
 * uptime plus the delay, and cancelling a future also removes its posted callback; periodic
 * scheduling and shutdown throw UnsupportedOperationException.
 */
public final class HandlerScheduledExecutorService extends AbstractExecutorService implements ScheduledExecutorService {

    private final Handler handler;

    public HandlerScheduledExecutorService(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void execute(Runnable command) {
        if (!handler.post(command)) {
            throw new RejectedExecutionException(handler + " is shutting down");
        }
    }

    @Override
    public ScheduledFuture<?> schedule(final Runnable command, long delay, TimeUnit unit) {
        return schedule(new Callable<Object>() {
            @Override
            public Object call() {
                command.run();
                return null;
            }
        }, delay, unit);
    }

    @Override
    public <V> ScheduledFuture<V> schedule(Callable<V> callable, long delay, TimeUnit unit) {
        long runAtMillis = SystemClock.uptimeMillis() + TimeUnit.MILLISECONDS.convert(delay, unit);
        HandlerScheduledFuture<V> future = new HandlerScheduledFuture<>(handler, runAtMillis, callable);
        if (!handler.postAtTime(future, runAtMillis)) {
            throw new RejectedExecutionException(handler + " is shutting down");
        }
        return future;
    }

    @Override
    public ScheduledFuture<?> scheduleAtFixedRate(Runnable command, long initialDelay, long period, TimeUnit unit) {
        throw new UnsupportedOperationException("HandlerScheduledExecutorService does not support fixed rate scheduling.");
    }

    @Override
    public ScheduledFuture<?> scheduleWithFixedDelay(Runnable command, long initialDelay, long delay, TimeUnit unit) {
        throw new UnsupportedOperationException("HandlerScheduledExecutorService does not support fixed delay scheduling.");
    }

    @Override
    public void shutdown() {
        throw new UnsupportedOperationException("HandlerScheduledExecutorService cannot be shut down. Use Looper.quitSafely().");
    }

    @Override
    public List<Runnable> shutdownNow() {
        throw new UnsupportedOperationException("HandlerScheduledExecutorService cannot be shut down. Use Looper.quitSafely().");
    }

    @Override
    public boolean isShutdown() {
        return false;
    }

    @Override
    public boolean isTerminated() {
        return false;
    }

    @Override
    public boolean awaitTermination(long timeout, TimeUnit unit) {
        throw new UnsupportedOperationException("HandlerScheduledExecutorService cannot be shut down. Use Looper.quitSafely().");
    }

    private static final class HandlerScheduledFuture<V> extends FutureTask<V> implements ScheduledFuture<V> {
        private final Handler handler;
        private final long runAtMillis;

        HandlerScheduledFuture(Handler handler, long runAtMillis, Callable<V> callable) {
            super(callable);
            this.handler = handler;
            this.runAtMillis = runAtMillis;
        }

        @Override
        public boolean cancel(boolean mayInterruptIfRunning) {
            boolean cancelled = super.cancel(mayInterruptIfRunning);
            if (cancelled) {
                handler.removeCallbacks(this);
            }
            return cancelled;
        }

        @Override
        public long getDelay(TimeUnit unit) {
            return unit.convert(runAtMillis - SystemClock.uptimeMillis(), TimeUnit.MILLISECONDS);
        }

        @Override
        public int compareTo(Delayed other) {
            return Long.compare(getDelay(TimeUnit.MILLISECONDS), other.getDelay(TimeUnit.MILLISECONDS));
        }
    }
}
