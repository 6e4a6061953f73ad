/*
 * Singleton Runnable that does nothing, usable wherever a Runnable is required.
 */
package app.cashier;

public final class EmptyCashierRunnable implements Runnable {
    public static final EmptyCashierRunnable INSTANCE = new EmptyCashierRunnable();

    @Override
    public final void run() {
        // No-op.
    }
}
