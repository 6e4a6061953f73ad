package app.util.functional;

import pools.CoroutineLauncher;

public class SynchronizedPool<T> extends CoroutineLauncher {

    /**
     * Acquire and release both hold this monitor, so calls into the base pool never overlap.
     */
    public final Object lock = new Object();

    public SynchronizedPool(int pool) {
        super(pool, 1);
    }

    @Override
    public T acquire() {
        synchronized (lock) {
            return (T) super.acquire();
        }
    }

    @Override
    public boolean release(Object instance) {
        synchronized (lock) {
            return super.release(instance);
        }
    }
}
