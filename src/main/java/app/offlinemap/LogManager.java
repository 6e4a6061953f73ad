/*
 * Routes log messages to a LogWriter chosen by source name, and applies a remote JSON config that
 * switches logging on or off and configures the LogReporter singleton. info and error both use the
 * "normal" source, with levels 0 and 1, and pass the shared logTag as the writer's tag. log drops
 * a message when DebugFlags.enabled is false or when no writer is registered for the source.
 * applyRemoteConfig sets DebugFlags.enabled from "able" before the device check, so logging state
 * changes even when reporter setup is skipped.
 */
package app.offlinemap;

import com.amap.api.mapcore.util.o00000O_2;
import com.amap.api.mapcore.util.o0000O0_2;
import com.amap.api.mapcore.util.o0O0O00_2;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public final class LogManager {
    /**
     * Keyed by source name; a concurrent map lets lookups in log run alongside updates from other
     * threads without external locking.
     */
    public static Map<String, LogWriter> loggers = new ConcurrentHashMap();
    public static String logTag = "";

    public static void log(int level, String sources, String tag, String message, String detail) {
        try {
            // The writer receives message and detail joined with no separator, so "init" and "ok"
            // become "initok".
            String detail2 = message + detail;
            if (!DebugFlags.enabled) {
                return;
            }
            Map<String, LogWriter> writers = loggers;
            if (writers != null) {
                LogWriter writer = writers.get(sources);
                if (writer != null) {
                    writer.write(level, tag, detail2);
                }
            }
        } catch (Throwable th) {
        }
    }

    /**
     * The caller's tag becomes the message prefix, while the class-wide logTag is passed on as the
     * writer's tag.
     */
    public static void info(String tag, String detail) {
        log(0, "normal", logTag, tag, detail);
    }

    public static void applyRemoteConfig(JSONObject config) {
        if (config != null) {
            try {
                boolean ready = true;
                boolean status = o00000O_2.OooOOOo(config.optString("able", ""), false);
                boolean mobile = o00000O_2.OooOOOo(config.optString("mobile", ""), false);
                boolean force = o00000O_2.OooOOOo(config.optString("debugupload", ""), false);
                boolean errs = o00000O_2.OooOOOo(config.optString("debugwrite", ""), false);
                boolean immediate = o00000O_2.OooOOOo(config.optString("forcedUpload", ""), false);
                DebugFlags.enabled = status;
                boolean logLimitStatus = o00000O_2.OooOOOo(config.optString("di", ""), false);
                String device = config.optString("dis", "");
                // Reporter setup runs when the "di" flag is off, or when it is on and
                // o0000O0_2.OooOOoo accepts the "dis" value.
                if (!logLimitStatus || o0000O0_2.OooOOoo(device)) {
                    // The "filter" value is split on '&'; an absent key yields a one-element list
                    // holding the empty string.
                    List<String> ignoreList = Arrays.asList(config.optString("filter", "").split("&"));
                    LogReporter reporter = LogReporter.getInstance(o0O0O00_2.OooO0o0());
                    reporter.enabled = status;
                    reporter.isDebugMode = mobile;
                    reporter.allowErrorLogs = errs;
                    reporter.forceSend = force;
                    reporter.excludeKeywords = ignoreList;
                    reporter.createErrorConfig();
                    reporter.createInfoConfig();
                    // An immediate send happens only when "forcedUpload" is set and the reporter
                    // already has a context, and the same flag is passed to both send calls.
                    if (immediate) {
                        LogReporter reporter2 = LogReporter.getInstance(o0O0O00_2.OooO0o0());
                        if (reporter2.context == null) {
                            ready = false;
                        }
                        if (ready) {
                            reporter2.sendErrorLogs(immediate);
                            reporter2.sendInfoLogs(immediate);
                        }
                    }
                }
            } catch (Throwable th) {
            }
        }
    }

    public static void error(String tag, String detail) {
        log(1, "normal", logTag, tag, detail);
    }
}
