/*
 * Runs submitted tasks one at a time, in submission order, on one background thread; nothing here
 * shuts that thread down.
 */
package app.util2;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Background executor behind CoreUtil.commonExecutor(); CoreUtil creates the single instance. */
public class CommonExecutor implements Executor {
    public static volatile CommonExecutor instance;

    /**
     * A task that blocks delays every later one.
     */
    private final ExecutorService service = Executors.newSingleThreadExecutor();

    @Override
    public void execute(Runnable command) {
        service.execute(command);
    }
}
