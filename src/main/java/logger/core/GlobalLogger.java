package logger.core;

import androidx.appcompat.app.oo000o_2;

import java.util.List;

public final class GlobalLogger extends DefaultLogger {

    @Override
    public void setAppId(String appId) {
        // The global instance is never registered under an appId; this only logs a warning.
        warnWithTags(0, null, "You should not set appId on global logger instance");
    }

    @Override
    public void logEvent(int depth, int level, List<String> extraTags, Throwable t, String msg, Object... args) {
        if (LogDispatcher.hasNoListeners()) {
            return;
        }

        oo000o_2 builder = LogEvent.newBuilder();
        // appId stays unset on these events because the global logger is bound to none.
        LogEvent event = (LogEvent) builder.OooO0oo;
        event.depth = depth;
        event.level = level;
        builder.OooOOOo(Thread.currentThread().getName());
        ((LogEvent) builder.OooO0oo).throwable = t;
        List<String> mergedTags = mergeTags(extraTags);
        ((LogEvent) builder.OooO0oo).tags = mergedTags;
        builder.OooOOO(format(msg, args));
        LogEvent built = (LogEvent) builder.OooO0oo;
        LogDispatcher.dispatch(built);
        // 全局实例的日志还会投递给所有按appId注册的监听器
        for (LogListener logListener : LogDispatcher.listenersById.values()) {
            logListener.onLog(built);
        }
    }
}
