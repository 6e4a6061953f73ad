/*
 * Builds log events and routes them. format fills {} placeholders, mergeTags appends per-call tags
 * to the instance tags, and logEvent passes the finished LogEvent to every global listener and
 * then to the listener registered for this logger's appId. setAppId binds the instance to an appId
 * and records it in the static loggers map, and later events carry that id. Nothing is built when
 * no listener of either kind exists.
 */
package logger.core;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public abstract class AbstractLogger implements Logger {

    /**
     * A second setAppId with the same id replaces the entry; a null appId throws
     * NullPointerException because ConcurrentHashMap rejects null keys.
     */
    public static final Map<String, Logger> loggers = new ConcurrentHashMap<String, Logger>();
    public final List<String> tags = new ArrayList<String>();
    public String appId;

    public AbstractLogger() {
        // Each instance starts with one tag taken from its identity hash, so events from different
        // instances can be told apart.
        tags.add("logger@" + hashCode());
    }
    /**
     *
     * @param appId 设置后打印的每条log都与该appId绑定
     */
    @Override
    public void setAppId(String appId) {
        this.appId = appId;
        // 绑定appId的实例登记到loggers中
        loggers.put(appId, this);
        // Logged after binding, so this event already carries the new appId and reaches its
        // per-appId listener.
        logDebugWithTags(0, null, "Current logger bind to appId {}", appId);
    }

    public String format(String message, Object... args) {
        try {
            StringBuilder sb = new StringBuilder();
            if (args == null || args.length == 0 || !message.contains("{}")) {
                sb.append(message);
                return sb.toString();
            }

            int len = message.length();
            int argIndex = 0;

            // Each {} takes the next arg in order, a null arg becomes empty, and surplus {} pairs
            // or args are dropped: "a{}b{}c" with args ("x") gives "axbc".
            for(int i = 0; i < len; ++i) {
                char c = message.charAt(i);
                char next = i < len - 1 ? message.charAt(i + 1) : ' ';
                if (c == '{' && next == '}') {
                    if (argIndex < args.length) {
                        Object obj = args[argIndex];
                        sb.append(obj == null ? "" : obj.toString());
                        ++argIndex;
                    }

                    // Skips the closing brace so it is not copied.
                    ++i;
                } else {
                    sb.append(c);
                }
            }

            return sb.toString();
        } catch (Throwable e) {
            // Any failure while formatting, including a throwing toString, falls back to the raw
            // message.
            return message;
        }
    }

    public void logEvent(int depth, int level, List<String> extraTags, Throwable t, String msg, Object... args) {
        if (LogDispatcher.hasNoListeners()) {
            return;
        }
        LogEvent.Builder builder = LogEvent.newBuilder();
        String currentAppId = appId;
        LogEvent event = builder.event;
        event.appId = currentAppId;
        event.depth = depth;
        event.level = level;
        builder.thread(Thread.currentThread().getName());
        builder.event.throwable = t;
        List<String> mergedTags = mergeTags(extraTags);
        builder.event.tags = mergedTags;
        builder.message(format(msg, args));
        LogEvent built = builder.event;
        // 全局监听器处理,不关注当前与那个APP实例绑定,所有log都会投递给全局监听器
        LogDispatcher.dispatch(built);
        // 带有appId标识的log还会将对象投递对应监听器处理
        String boundAppId = appId;
        // appId is read again here; a null or empty id means only the global listeners receive the
        // event.
        LogListener logListener = boundAppId != null && boundAppId.length() > 0
            ? LogDispatcher.listenersById.get(boundAppId) : null;
        if (logListener != null) {
            logListener.onLog(built);
        }
    }

    public List<String> mergeTags(List<String> extraTags) {
        // Without extra tags the instance's own list is handed to the event as is; with extras, a
        // new list holds the instance tags followed by the extras.
        List<String> mergedTags = tags;

        if (null != extraTags && extraTags.size() > 0) {
            mergedTags = new ArrayList<String>();
            mergedTags.addAll(tags);
            mergedTags.addAll(extraTags);
        }
        return mergedTags;
    }

}
