/*
 * Contract for a log sink: callers may check isLoggable before writing.
 */
package app.log;

public interface LogWriter {

    boolean isLoggable(int priority, String tag);

    void write(int priority, String tag, String message);
}
