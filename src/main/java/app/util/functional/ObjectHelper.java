/*
 * Null-safe equality and varargs hashing that delegate to java.util.Objects.
 */
package app.util.functional;

import java.util.Objects;

public class ObjectHelper {
    public static boolean objectsEqual(Object o1, Object o2) {
        return Objects.equals(o1, o2);
    }

    public static int hashObjects(Object... objects) {
        return Objects.hash(objects);
    }
}
