/*
 * A logger with no appId binding: setAppId only logs a warning and leaves appId unset. Each event
 * goes to every global listener and then to every per-appId listener, so messages from this shared
 * instance reach the listeners of all apps.
 */
package logger.core;

import java.util.List;

public final class GlobalLogger extends DefaultLogger {

    @Override
    public void setAppId(String appId) {
        warnWithTags(0, null, "You should not set appId on global logger instance");
    }

    @Override
    public void logEvent(int depth, int level, List<String> extraTags, Throwable t, String msg, Object... args) {
        if (LogDispatcher.hasNoListeners()) {
            return;
        }

        LogEvent.Builder builder = LogEvent.newBuilder();
        // No appId is copied into the event, since this instance is never bound to one.
        LogEvent event = builder.event;
        event.depth = depth;
        event.level = level;
        builder.thread(Thread.currentThread().getName());
        builder.event.throwable = t;
        List<String> mergedTags = mergeTags(extraTags);
        builder.event.tags = mergedTags;
        builder.message(format(msg, args));
        LogEvent built = builder.event;
        LogDispatcher.dispatch(built);
        // 全局实例的日志还会投递给所有按appId注册的监听器
        for (LogListener logListener : LogDispatcher.listenersById.values()) {
            logListener.onLog(built);
        }
    }
}
