/*
 * Holds a value created on first request, using double-checked locking on the volatile field so
 * concurrent callers share one instance.
 */
package logger.core;

/**
 * 延迟创建的值
 */
public abstract class LazyValue<T> {
    public final int mode;

    public volatile T value;

    public LazyValue(int mode) {
        this.mode = mode;
    }

    /**
     * The unlocked null test skips locking once the value exists, and the locked recheck stops two
     * threads from both calling create; only the creating call's args are used.
     */
    public Object get(Object... args) {
        if (mode != 1) {
            if (value == null) {
                synchronized (this) {
                    if (value == null) {
                        value = create(args);
                    }
                }
            }
            return value;
        }
        if (value == null) {
            synchronized (this) {
                if (value == null) {
                    value = create(args);
                }
            }
        }
        return value;
    }

    /**
     * 延迟创建全局日志实例
     */
    public T getGlobal(Object... args) {
        if (value == null) {
            synchronized (this) {
                if (value == null) {
                    value = (T) new GlobalLogger();
                }
            }
        }
        return value;
    }

    public abstract T create(Object... args);
}
