/*
 * Base for background work. run calls runTask unless the thread is already interrupted, then
 * reports completion to the task manager through the listener. Throwables are logged and printed,
 * not rethrown.
 */
package app.offlinemap;

public abstract class ThreadTask implements Runnable {
    public TaskListener listener;

    public interface TaskListener {
    }

    public abstract void runTask();

    @Override
    public final void run() {
        try {
            if (!Thread.interrupted()) {
                runTask();
                // An interrupt raised during runTask skips the finish report, as does a null
                // listener.
                if (!Thread.interrupted() && this.listener != null) {
                    ((ThreadTaskManager.TaskCallback) this.listener).manager.onTaskFinished(this, false);
                }
            }
        } catch (Throwable th) {
            com.amap.api.mapcore.util.o000O0o_2.OooO0o(th, "ThreadTask", "run");
            th.printStackTrace();
        }
    }
}
