/*
 * Exposes one shared RxJava Scheduler that runs work on the Android main thread. It is built once
 * during class initialization from MainThreadHolder, which wraps a Handler on the main Looper. A
 * null result or any failure there is rethrown through ExceptionHelper.wrapOrThrow, so class
 * loading fails instead of leaving mainThread unset.
 */
package schedulers.android;

import android.os.Handler;
import android.os.Looper;

import io.reactivex.internal.util.ExceptionHelper;

import java.util.Objects;

import io.reactivex.Scheduler;

public final class AndroidSchedulers {

    public static final Scheduler mainThread;

    static {
        Scheduler scheduler;
        try {
            scheduler = MainThreadHolder.scheduler;
            if (scheduler == null) {
                throw new NullPointerException("Scheduler Callable returned null");
            }
        } catch (Throwable e) {
            throw ExceptionHelper.wrapOrThrow(e);
        }
        mainThread = scheduler;
    }

    public static Scheduler getMainThread() {
        Scheduler scheduler = mainThread;
        return Objects.requireNonNull(scheduler, "scheduler == null");
    }

    public static final class MainThreadHolder {
        public static final Scheduler scheduler =
                new HandlerScheduler(new Handler(Looper.getMainLooper()), false);
    }

}
