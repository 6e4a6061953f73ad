/*
 * Shared runnable whose run() does nothing, for places that require a Runnable.
 */
package app.camera.task;

public final class NoOpRunnable implements Runnable {
    public static final NoOpRunnable INSTANCE = new NoOpRunnable();

    @Override
    public final void run() {
    }
}
