/*
 * Pool built on androidx SimplePool, which is not thread-safe. Every acquire and release here runs
 * under one lock object.
 */
package app.util.functional;

import androidx.core.util.Pools;

public class SynchronizedPool<T> extends Pools.SimplePool {

    public final Object lock = new Object();

    public SynchronizedPool(int pool) {
        super(pool);
    }

    @Override
    public T acquire() {
        synchronized (lock) {
            // Returns null when the pool is empty; the cast is unchecked because the superclass is
            // used as a raw type.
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
