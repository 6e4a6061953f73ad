/*
 * Guards scoped providers against recursive re-entry. checkCircularDependency passes newValue
 * through while the old slot still holds UNINITIALIZED or an Absent value. It throws
 * IllegalStateException when an already-set old value differs by reference, for example old A and
 * new B.
 */
package injection;

public final class ScopedProvider<T> {
    public static final Object UNINITIALIZED = new Object();

    public static Object checkCircularDependency(Object oldValue, Object newValue) {
        boolean isInitialized = !(oldValue == UNINITIALIZED || oldValue instanceof Absent);
        if (isInitialized && oldValue != newValue) {
            throw new IllegalStateException(
                    "Scoped provider was invoked recursively returning different results: "
                            + oldValue
                            + " & "
                            + newValue
                            + ". This is likely due to a circular dependency.");
        }

        return newValue;
    }
}
