package app.font;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Shared background executor of the translation module (language table loading, limit rules).
 * getInstance() sets up the static executor on first call.
 */
public class TaskExecutor {
    private static volatile TaskExecutor instance;

    public static Executor executor;

    private TaskExecutor() {
        executor = Executors.newSingleThreadExecutor();
    }

    public static TaskExecutor getInstance() {
        if (instance == null) {
            synchronized (TaskExecutor.class) {
                if (instance == null) {
                    instance = new TaskExecutor();
                }
            }
        }
        return instance;
    }
}
