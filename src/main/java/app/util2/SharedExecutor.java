/*
 * Runs submitted tasks on a cached pool: idle threads are reused and new ones are made when all
 * are busy, so tasks may overlap.
 */
package app.util2;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Background executor behind CoreUtil.sharedExecutor(); CoreUtil creates the single instance. */
public class SharedExecutor implements Executor {
    public static volatile SharedExecutor instance;

    /**
     * The pool has no size cap, so a burst of tasks can create one thread each.
     */
    private final ExecutorService service = Executors.newCachedThreadPool();

    @Override
    public void execute(Runnable command) {
        service.execute(command);
    }
}
