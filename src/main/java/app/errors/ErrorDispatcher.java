/*
 * Fans an error out to listeners: the broadcaster hands each Throwable to the listeners in the
 * shared static array, in array order, and an exception from one stops the rest.
 */
package app.errors;

import java.util.ArrayList;
import java.util.List;

public final class ErrorDispatcher {

    /**
     * Volatile, so the next broadcast sees a newly assigned array; it starts empty, so
     * broadcasting then does nothing.
     */
    public static volatile Listener[] listeners = new Listener[0];
    public static final Listener broadcaster = new Listener() {
        @Override
        public void onError(Throwable ex) {
            for (Listener listener : ErrorDispatcher.listeners) {
                listener.onError(ex);
            }
        }
    };
    private static final List<Listener> list = new ArrayList<>();

    public static abstract class Listener {
        private final ThreadLocal<Boolean> isDisabled = new ThreadLocal<>();

        public abstract void onError(Throwable ex);
    }
}
