/*
 * Declares the sink to which LogManager.log hands a level, a tag and the joined message.
 */
package app.offlinemap;

public interface LogWriter {
    void write(int level, String tag, String message);
}
