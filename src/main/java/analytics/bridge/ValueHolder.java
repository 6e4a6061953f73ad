/*
 * Mutable holder for one TaskExecutor subtype value, null until assigned.
 */
package analytics.bridge;

import org.jetbrains.annotations.Nullable;

public final class ValueHolder<T extends TaskExecutor> {

    @Nullable
    public T value;

}
