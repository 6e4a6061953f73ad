/*
 * Declares the logging calls, which differ in which of depth, tags, throwable and a caller-chosen
 * level they take, plus an appId binding. DefaultLogger maps them to levels 1 debug through 5
 * fatal.
 */
package logger.core;

import java.util.List;

public interface Logger {

    /**
     * AbstractLogger binds later events to this id and registers the instance, while GlobalLogger
     * only warns.
     */
    void setAppId(String appId);

    void warnWithTags(int depth, List<String> tags, String msg, Object... args);

    void errorWithTags(List<String> tags, String msg, Object... args);

    void debugWithTags(List<String> tags, String msg, Object... args);

    void logWithTagsAndThrowable(int depth, List<String> tags, String msg, Throwable t, Object... args);

    void warnWithTagList(List<String> tags, String msg, Object... args);

    void errorWithThrowable(int depth, String msg, Throwable t, Object... args);

    void logWithTags(int depth, List<String> tags, String msg, Object... args);

    void errorWithException(String msg, Throwable t, Object... args);

    /**
     * level uses the numeric scale 1 debug to 5 fatal, as in DefaultLogger.
     */
    void logAtLevel(int level, String msg, Object... args);

    void errorWithTagsAndThrowable(List<String> tags, String msg, Throwable t, Object... args);

    void logDebugWithTags(int depth, List<String> tags, String msg, Object... args);

    void fatalWithThrowable(String msg, Throwable t, Object... args);

    void warnAtLevel(int depth, String msg, Object... args);

    void debug(String msg, Object... args);

    void log(int depth, String msg, Object... args);

    void error(String msg, Object... args);

    void info(String msg, Object... args);

    void warn(String msg, Object... args);
}
