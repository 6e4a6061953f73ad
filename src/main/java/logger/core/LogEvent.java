package logger.core;

import java.util.List;

/**
 * One log entry: the loggers fill it through its Builder and hand it to LogDispatcher, which
 * passes it to the registered LogListeners.
 */
public class LogEvent {
    public String appId;
    public int depth;
    public int level;
    public String thread;
    public Throwable throwable;
    public List<String> tags;
    public String message;

    public String getMessage() {
        return message;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static Builder create() {
        return new Builder();
    }

    public static final class Builder {
        public final LogEvent event = new LogEvent();

        public Builder level(int level) {
            event.level = level;
            return this;
        }

        public Builder thread(String thread) {
            event.thread = thread;
            return this;
        }

        public Builder message(String message) {
            event.message = message;
            return this;
        }
    }
}
