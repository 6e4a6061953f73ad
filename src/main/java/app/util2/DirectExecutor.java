/*
 * Runs each submitted task synchronously on the calling thread; CoreUtil.directExecutor lazily
 * fills its single instance.
 */
package app.util2;

import java.util.concurrent.Executor;

public final class DirectExecutor implements Executor {
    public static volatile DirectExecutor instance;


    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
