/*
 * Pairs a reflected method with the arguments it was called with, exposed read-only.
 */
package app.network.coroutine;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.List;

public final class MethodCall {
    public final Method method;
    public final List<?> arguments;

    public MethodCall(Method method, List<?> arguments) {
        this.method = method;
        // A read-only view, not a copy; later changes to the caller's list still show through.
        this.arguments = Collections.unmodifiableList(arguments);
    }

    @Override
    public String toString() {
        // Prints as "a.B.get() [1, x]".
        return String.format("%s.%s() %s", method.getDeclaringClass().getName(), method.getName(),
                arguments);
    }
}
