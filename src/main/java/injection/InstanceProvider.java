/*
 * Provider whose get returns the one instance given to its constructor, every time.
 */
package injection;

import javax.inject.Provider;

public final class InstanceProvider<T> implements Provider {
    public final T instance;

    public InstanceProvider(T instance) {
        this.instance = instance;
    }

    @Override
    public T get() {
        return instance;
    }
}
