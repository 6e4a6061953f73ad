/*
 * Keeps two static listener registries, a set of global listeners and a map from appId to one
 * listener, and delivers events to the global ones. Delivery to the per-appId listeners is done by
 * the loggers.
 */
package logger.core;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

public class LogDispatcher {
    // 全局日志监听器
    public static final CopyOnWriteArraySet<LogListener> listeners = new CopyOnWriteArraySet<LogListener>();
    // 分appId监听池
    public static final Map<String, LogListener> listenersById = new ConcurrentHashMap<String, LogListener>();

    public static void dispatch(LogEvent event) {
        if (event == null) {
            return;
        }
        CopyOnWriteArraySet<LogListener> globalListeners = listeners;
        if (globalListeners.isEmpty()) {
            return;
        }
        for (LogListener logListener : globalListeners) {
            logListener.onLog(event);
        }
    }

    /**
     * True only when both registries are empty; loggers check this first and skip building the
     * event.
     */
    public static boolean hasNoListeners() {
        return listeners.isEmpty() && listenersById.isEmpty();
    }
}
