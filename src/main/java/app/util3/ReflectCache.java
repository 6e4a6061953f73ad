/*
 * Static holders for a lock object, an initialized flag and a Method.
 */
package app.util3;

import java.lang.reflect.Method;

public class ReflectCache {
    public final static Object lock = new Object();
    public static boolean initialized;
    public static Method method;
}
