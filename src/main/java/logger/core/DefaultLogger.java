/*
 * Maps each Logger method onto logEvent with a fixed level: 1 debug, 2 info, 3 warn, 4 error, 5
 * fatal. logAtLevel is the exception and takes its level from the caller. Methods without depth,
 * tags or throwable parameters pass 0 or null for them. Most calls go through a chain, for example
 * error → errorWithTagsAndThrowable → logWithTagsAndThrowable → logEvent, and every method ends in
 * logEvent, so overriding logEvent, as GlobalLogger does, changes routing for all of them.
 */
package logger.core;

import java.util.List;

// 级别：1 debug, 2 info, 3 warn, 4 error, 5 fatal
public class DefaultLogger extends AbstractLogger {
    /**
     * getLogger reads this holder through getGlobal, which builds a GlobalLogger itself; create
     * also returns a GlobalLogger, so either path stores the same kind of instance.
     */
    public static final LazyValue<Logger> holder = new LazyValue<Logger>(0) {
        @Override
        public Logger create(Object... args) {
            return new GlobalLogger();
        }
    };

    /**
     * Returns the same shared instance on every call once it exists.
     */
    public static Logger getLogger() {
        return holder.getGlobal();
    }

    public DefaultLogger() {
    }

    @Override
    public void warnWithTags(int depth, List<String> tags, String msg, Object... args) {
        logEvent(depth, 3, tags, null, msg, args);
    }

    @Override
    public void errorWithTags(List<String> tags, String msg, Object... args) {
        errorWithTagsAndThrowable(tags, msg, null, args);
    }

    @Override
    public void debugWithTags(List<String> tags, String msg, Object... args) {
        logDebugWithTags(0, tags, msg, args);
    }

    @Override
    public void logWithTagsAndThrowable(int depth, List<String> tags, String msg, Throwable t, Object... args) {
        // Level 4 whether or not a throwable is given; logWithTags and errorWithThrowable both end
        // here.
        logEvent(depth, 4, tags, t, msg, args);
    }

    @Override
    public void warnWithTagList(List<String> tags, String msg, Object... args) {
        warnWithTags(0, tags, msg, args);
    }

    @Override
    public void errorWithThrowable(int depth, String msg, Throwable t, Object... args) {
        logWithTagsAndThrowable(depth, null, msg, t, args);
    }

    @Override
    public void logWithTags(int depth, List<String> tags, String msg, Object... args) {
        logWithTagsAndThrowable(depth, tags, msg, null, args);
    }

    @Override
    public void errorWithException(String msg, Throwable t, Object... args) {
        errorWithTagsAndThrowable(null, msg, t, args);
    }

    @Override
    public void logAtLevel(int level, String msg, Object... args) {
        // Values outside 1 to 5 pass through unchecked.
        logEvent(0, level, null, null, msg, args);
    }

    @Override
    public void errorWithTagsAndThrowable(List<String> tags, String msg, Throwable t, Object... args) {
        logWithTagsAndThrowable(0, tags, msg, t, args);
    }

    @Override
    public void logDebugWithTags(int depth, List<String> tags, String msg, Object... args) {
        logEvent(depth, 1, tags, null, msg, args);
    }

    @Override
    public void fatalWithThrowable(String msg, Throwable t, Object... args) {
        // Fatal always logs at level 5, using depth 0 with no extra tags.
        logEvent(0, 5, null, t, msg, args);
    }

    @Override
    public void warnAtLevel(int depth, String msg, Object... args) {
        // The int argument is a depth; the level stays 3.
        warnWithTags(depth, null, msg, args);
    }

    @Override
    public void debug(String msg, Object... args) {
        logDebugWithTags(0, null, msg, args);
    }

    @Override
    public void log(int depth, String msg, Object... args) {
        // Debug level with a caller-set depth rather than a separate level.
        logDebugWithTags(depth, null, msg, args);
    }

    @Override
    public void error(String msg, Object... args) {
        errorWithTagsAndThrowable(null, msg, null, args);
    }

    @Override
    public void info(String msg, Object... args) {
        // info always logs at level 2.
        logEvent(0, 2, null, null, msg, args);
    }

    @Override
    public void warn(String msg, Object... args) {
        warnWithTags(0, null, msg, args);
    }

}
