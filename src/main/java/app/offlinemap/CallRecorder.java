/*
 * Appends a CallRecord to the shared calls list on each record call, holding the given target, the
 * arguments and a method name taken from index 3 of the current thread's stack trace. record is
 * synchronized, so concurrent appends to calls are serialized. Each CallRecord copies the
 * arguments into its own array and notes each argument's runtime class.
 */
package app.offlinemap;

import java.util.ArrayList;

/** Records the calling method's name together with its arguments and their types. */
public final class CallRecorder {
    public boolean recording = false;
    public ArrayList<CallRecord> calls = new ArrayList<>();

    /**
     * Any failure while reading the stack or building the record is swallowed, and recording is
     * reset to false whether or not a call was added.
     */
    public final synchronized void record(Object target, Object... args) {
        try {
            StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
            if (stackTrace != null && stackTrace.length >= 3) {
                this.calls.add(new CallRecord(target, stackTrace[3].getMethodName(), args));
            }
        } catch (Throwable ignored) {
        }
        this.recording = false;
    }

    public static final class CallRecord {
        public Object[] args;
        public String methodName;
        public Class<?>[] paramTypes;
        public Object target;

        public CallRecord(Object target, String methodName, Object... values) {
            this.target = target;
            this.methodName = methodName;
            // With no arguments, paramTypes and args stay null rather than becoming empty arrays.
            if (values != null && values.length > 0) {
                this.paramTypes = new Class[values.length];
                int i = 0;
                for (int j = 0; j < values.length; j++) {
                    // The types are runtime classes, so an int passed through varargs is recorded
                    // as Integer; a null argument throws here, and when reached through record the
                    // exception is swallowed and no record is added.
                    this.paramTypes[j] = values[j].getClass();
                }
                this.args = new Object[values.length];
                while (i < values.length) {
                    this.args[i] = values[i];
                    i++;
                }
            }
        }
    }
}
