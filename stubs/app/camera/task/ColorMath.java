/*
 * Stand-in for AndroidX CameraX (androidx.camera, which the registry does not serve), under the name
 * the app's session tasks use (SessionRunnable, DispatchRunnable): a capture session's request side,
 * its executor, the session config it holds and applies, and the requests it holds until flushed.
 * Only the members the app calls.
 */
package app.camera.task;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public class ColorMath {

    /** The session's configuration: the config the session runs with. */
    public static final class Config {
        public Object sessionConfig;
    }

    public final Executor executor;
    public final Config config = new Config();
    /** The config last applied to the session. */
    public Object applied;
    /** Requests held until the session is flushed. */
    public final List<Runnable> pending = new ArrayList<>();

    public ColorMath(Executor executor) {
        this.executor = executor;
    }

    public void applyConfig(Object sessionConfig) {
        applied = sessionConfig;
    }

    public void flushPending() {
        List<Runnable> run = new ArrayList<>(pending);
        pending.clear();
        for (Runnable r : run) {
            r.run();
        }
    }
}
