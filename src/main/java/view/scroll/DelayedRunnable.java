/*
 * Runs a wrapped task once and prints failures, except NoClassDefFoundError, which is dropped
 * silently.
 */
package view.scroll;

public class DelayedRunnable implements Runnable {
    public Runnable task;
    public long delayMillis;

    public DelayedRunnable(Runnable task, long delayMillis) {
        this.task = task;
        this.delayMillis = delayMillis;
    }

    @Override
    public void run() {
        try {
            if (task != null) {
                task.run();
                // The task is cleared only after run returns, so a task that threw remains and
                // would run again.
                task = null;
            }
        } catch (Throwable e) {
            if (!(e instanceof NoClassDefFoundError)) {
                e.printStackTrace();
            }
        }
    }
}
