/*
 * Buffers log entries by type, where type 2 is error and every other type is info. When a buffer
 * is full by count, or would pass 10000 bytes, its entries are serialized to a JSON array and a
 * write task is queued, followed by send tasks for both types. Each type has a lazily built
 * SdkConfig whose IntervalSendPolicy starts from today's stored count. The listeners add each
 * positive send result to that count, save it under a date key, and post another send 660000 ms
 * later on a main-looper handler. A context must be set before anything is buffered or sent, and
 * there is one reporter per config key.
 */
package app.offlinemap;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.amap.api.mapcore.util.o0000_2;
import com.amap.api.mapcore.util.o0000oo_2;
import com.amap.api.mapcore.util.oo00o_2;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 日志上报
 */
public final class LogReporter {
    public Context context;
    /**
     * Runs when an error send task reports its result. Without a handler (no context), or with a
     * non-positive result, it returns before counting anything. Otherwise it adds the result to
     * the error policy's count, saves the new total for today, and posts another error send 660000
     * ms later, just past the policy's 600000 ms window.
     */
    public AnrMonitor.ResultCallback errorListener = new AnrMonitor.ResultCallback() {
        @Override
        public final void onResult(int i) {
            if (i <= 0 || getHandler(LogReporter.this) == null) {
                return;
            }
            LogReporter reporter = LogReporter.this;
            SdkConfig config = reporter.getConfig(2);
            IntervalSendPolicy intervalSendPolicy = (IntervalSendPolicy) config.writer;
            if (i > 0) {
                intervalSendPolicy.count += i;
            }
            LogReporter reporter2 = LogReporter.this;
            saveCount(reporter2, "error", String.valueOf(((IntervalSendPolicy) reporter2.getConfig(2).writer).count));
            getHandler(LogReporter.this).postDelayed(new Runnable() {
                @Override
                public final void run() {
                    LogReporter.this.sendErrorLogs(false);
                }
            }, 660000L);
        }
    };
    public boolean enabled = true;
    public boolean isDebugMode = false;
    public boolean allowErrorLogs = true;
    public boolean forceSend = false;
    public List<String> excludeKeywords = new ArrayList();
    public LogBuffer infoBuffer = new LogBuffer((byte) 0);
    public LogBuffer errorBuffer = new LogBuffer();
    public Handler handler = null;
    public SdkConfig errorConfig = null;
    public SdkConfig infoConfig = null;
    public o0000oo_2 config;
    /**
     * Works like the error listener for type 1. The difference is that the count is increased and
     * saveCount is called before the handler check, so only the rescheduling depends on a context
     * being set.
     */
    public AnrMonitor.ResultCallback infoListener = new AnrMonitor.ResultCallback() {
        @Override
        public final void onResult(int i) {
            if (i <= 0) {
                return;
            }
            LogReporter reporter = LogReporter.this;
            SdkConfig config = reporter.getConfig(1);
            IntervalSendPolicy intervalSendPolicy = (IntervalSendPolicy) config.writer;
            if (i > 0) {
                intervalSendPolicy.count += i;
            }
            LogReporter reporter2 = LogReporter.this;
            saveCount(reporter2, "info", String.valueOf(((IntervalSendPolicy) reporter2.getConfig(1).writer).count));
            if (getHandler(LogReporter.this) == null) {
                return;
            }
            getHandler(LogReporter.this).postDelayed(new Runnable() {
                @Override
                public final void run() {
                    LogReporter.this.sendInfoLogs(false);
                }
            }, 660000L);
        }
    };

    public LogReporter(o0000oo_2 logConfig) {
        this.config = logConfig;
    }

    /**
     * Creates one Handler on the context's main looper the first time and caches it. It returns
     * null while context is null, and the listeners rely on that to skip rescheduling.
     */
    public static Handler getHandler(LogReporter reporter) {
        if (reporter.context == null || reporter.context == null) {
            return null;
        }
        if (reporter.handler == null) {
            reporter.handler = new Handler(reporter.context.getMainLooper());
        }
        return reporter.handler;
    }

    /**
     * Builds a path of the form filesDir/fixed folder/str/last part. The last part is "a" when the
     * config or its key is empty, and otherwise the key passed through o0000_2.OooO0OO. A null
     * context or any thrown error yields null.
     */
    public static String getLogDir(Context context, String str, o0000oo_2 logConfig) {
        if (context == null) {
            return null;
        }
        try {
            return context.getFilesDir().getAbsolutePath() + File.separator + "EBDEC84EF205FEA2DF0719DEB822869E" + File.separator + str + File.separator + ((logConfig == null || TextUtils.isEmpty(logConfig.OooO00o())) ? "a" : o0000_2.OooO0OO(logConfig.OooO00o()));
        } catch (Throwable unused) {
            return null;
        }
    }

    /**
     * A null or empty key returns null. Otherwise the reporter for that key is created on first
     * request and then reused, so every caller with the same key shares its buffers and configs.
     */
    public static LogReporter getInstance(o0000oo_2 logConfig) {
        if (logConfig != null && !TextUtils.isEmpty(logConfig.OooO00o())) {
            if (InstanceHolder.instances.get(logConfig.OooO00o()) == null) {
                InstanceHolder.instances.put(logConfig.OooO00o(), new LogReporter(logConfig));
            }
            return InstanceHolder.instances.get(logConfig.OooO00o());
        }
        return null;
    }

    public static final class InstanceHolder {
        public static Map<String, LogReporter> instances = new HashMap<>();
    }

    // 按日期保存已上报的数量
    public static void saveCount(LogReporter reporter, String str, String str2) {
        try {
            Date date = new Date();
            SdkInfoStore.getInstance(reporter.config).putContent(reporter.context, "", "", new SimpleDateFormat("yyyyMMdd").format(date) + str, str2);
        } catch (Throwable unused) {
        }
    }

    /**
     * The error policy is always enabled and capped at 10000000. It starts from today's stored
     * error count, so a restart on the same day keeps counting toward the same cap. Returns null
     * without a context.
     */
    public final SdkConfig createErrorConfig() {
        if (this.context == null) {
            return null;
        }
        this.errorConfig = new SdkConfig();
        Context context = this.context;
        this.errorConfig.name = context == null ? null : getLogDir(context, "CB5E100E5A9A3E7F6D1FD97512215282", this.config);
        this.errorConfig.timestamp = 512000000L;
        this.errorConfig.version = 12500;
        this.errorConfig.path = "1";
        this.errorConfig.interval = -1;
        this.errorConfig.key = "elkey";
        long count = loadCount("error");
        this.errorConfig.writer = new IntervalSendPolicy(true, new NetworkPolicy(this.context, this.isDebugMode), count, 10000000);
        this.errorConfig.client = null;
        return this.errorConfig;
    }

    /**
     * Unlike the error config, the info policy is enabled only when forceSend was true at creation
     * time, and its cap is 30000000. With forceSend false, info sends pass only through the forced
     * path set by sendInfoLogs(true).
     */
    public final SdkConfig createInfoConfig() {
        if (this.context == null) {
            return null;
        }
        this.infoConfig = new SdkConfig();
        Context context = this.context;
        this.infoConfig.name = context == null ? null : getLogDir(context, "CAF9B6B99962BF5C2264824231D7A40C", this.config);
        this.infoConfig.timestamp = 512000000L;
        this.infoConfig.version = 12500;
        this.infoConfig.path = "1";
        this.infoConfig.interval = -1;
        this.infoConfig.key = "inlkey";
        long count = loadCount("info");
        this.infoConfig.writer = new IntervalSendPolicy(this.forceSend, new NetworkPolicy(this.context, this.isDebugMode), count, 30000000);
        this.infoConfig.client = null;
        return this.infoConfig;
    }

    // 读取当天已上报的数量
    public final long loadCount(String str) {
        try {
            Date date = new Date();
            return Long.parseLong(SdkInfoStore.getInstance(this.config).getContent(this.context, "", "", new SimpleDateFormat("yyyyMMdd").format(date) + str));
        } catch (Throwable unused) {
            return 0L;
        }
    }

    public final void addLog(TimestampedEntry entry) {
        LogBuffer logBuffer;
        Context context = this.context;
        if ((context != null) && this.enabled) {
            // Entries with empty text are dropped before any buffering.
            if (TextUtils.isEmpty(entry.getInfo())) {
                return;
            }
            List<String> list2 = this.excludeKeywords;
            if (!(list2 == null || list2.size() == 0)) {
                // An entry is dropped when its text contains any non-empty keyword in
                // excludeKeywords. Empty keywords are ignored, so they never drop every entry.
                for (int i = 0; i < this.excludeKeywords.size(); i++) {
                    if (!TextUtils.isEmpty(this.excludeKeywords.get(i)) && entry.getInfo().contains(this.excludeKeywords.get(i))) {
                        return;
                    }
                }
            }
            // With allowErrorLogs off, only type 1 entries are dropped. Type 2 entries still reach
            // the error buffer.
            if (!this.allowErrorLogs && entry.type == 1) {
                return;
            }
            // Type 2 goes to the error buffer, capped at 10 entries. Every other type goes to the
            // info buffer, capped at 100.
            if (entry.type == 2) {
                logBuffer = this.errorBuffer;
            } else {
                logBuffer = this.infoBuffer;
            }
            String info = entry.getInfo();
            boolean z = false;
            List<TimestampedEntry> list3 = null;
            // 缓冲条数或字节数超限时，先上报已缓冲的日志
            synchronized (logBuffer) {
                // The flush is decided before the new entry is added. For example, an info buffer
                // at 9990 bytes receiving a 20-byte entry gives 9990 + 20 > 10000, so the 9990
                // bytes are flushed and the new entry starts the next batch. An error buffer
                // already holding 10 entries flushes the same way.
                if (info != null && (logBuffer.entries.size() >= logBuffer.maxCount || logBuffer.byteSize + info.getBytes().length > 10000)) {
                    z = true;
                    // The buffer is emptied before the hand-off, so these entries are dropped if it throws.
                    list3 = new ArrayList<>(logBuffer.entries);
                    logBuffer.entries.clear();
                    logBuffer.byteSize = 0;
                }
            }
            if (z) {
                String str = "";
                if (list3 != null && list3.size() != 0) {
                    try {
                        // Each entry becomes a JSON object that is then stored as a string, so the
                        // array holds strings rather than nested objects. An entry whose
                        // serialization throws is skipped.
                        JSONArray jSONArray = new JSONArray();
                        for (TimestampedEntry entry2 : list3) {
                            JSONObject jSONObject = new JSONObject();
                            String jSONObject2 = "";
                            try {
                                jSONObject.put("info", entry2.getInfo());
                                jSONObject.put("session", entry2.tag);
                                jSONObject.put("timestamp", entry2.createdAt);
                                jSONObject2 = jSONObject.toString();
                            } catch (Throwable unused) {
                            }
                            if (!TextUtils.isEmpty(jSONObject2)) {
                                jSONArray.put(jSONObject2);
                            }
                        }
                        str = jSONArray.toString();
                    } catch (Throwable unused2) {
                    }
                }
                // An empty result or "[]" means nothing was serialized, so no write or send is
                // queued.
                if (this.context != null && !TextUtils.isEmpty(str) && !"[]".equals(str)) {
                    Context context2 = this.context;
                    o0000oo_2 logConfig = this.config;
                    String str2 = entry.type == 2 ? "error" : "info";
                    SdkConfig config = getConfig(entry.type);
                    try {
                        // The write task gets the serialized batch, the type name and that type's
                        // config. Sends for both types are then triggered, whichever type was
                        // flushed.
                        oo00o_2.OooO0Oo.OooO00o(new EraseFragmentComponent(context2, logConfig, str2, str, config));
                    } catch (Throwable unused3) {
                    }
                    sendErrorLogs(false);
                    sendInfoLogs(false);
                }
            }
            // The new entry is added after any flush, under the same lock. Its byte length is
            // counted with the platform default charset, the same way as the flush check.
            synchronized (logBuffer) {
                if (!TextUtils.isEmpty(entry.getInfo())) {
                    logBuffer.entries.add(entry);
                    logBuffer.byteSize += entry.getInfo().getBytes().length;
                }
            }
        }
    }

    // 类型2为错误日志，其余为普通日志
    public final SdkConfig getConfig(int i) {
        if (i == 2) {
            if (this.errorConfig == null) {
                this.errorConfig = createErrorConfig();
            }
            return this.errorConfig;
        }
        if (this.infoConfig == null) {
            this.infoConfig = createInfoConfig();
        }
        return this.infoConfig;
    }

    /**
     * Passing true sets forced on the error policy, letting sends through the ten-minute window
     * while count is at or below the cap. Passing false leaves the flag unchanged. The queued task
     * receives errorListener, which counts the result and schedules the next send.
     */
    public final void sendErrorLogs(boolean z) {
        SdkConfig config = getConfig(2);
        if (z) {
            ((IntervalSendPolicy) config.writer).forced = z;
        }
        Context context = this.context;
        if (context == null) {
            return;
        }
        AnrMonitor.ResultCallback resultCallback = this.errorListener;
        try {
            oo00o_2.OooO0Oo.OooO00o(new CacheUpdateTask(config, context, resultCallback));
        } catch (Throwable unused) {
        }
    }

    /**
     * Mirrors sendErrorLogs for the info config and infoListener. Here forced matters more,
     * because the info policy is usually not enabled.
     */
    public final void sendInfoLogs(boolean z) {
        SdkConfig config = getConfig(1);
        if (z) {
            ((IntervalSendPolicy) config.writer).forced = z;
        }
        Context context = this.context;
        if (context == null) {
            return;
        }
        AnrMonitor.ResultCallback resultCallback = this.infoListener;
        try {
            oo00o_2.OooO0Oo.OooO00o(new CacheUpdateTask(config, context, resultCallback));
        } catch (Throwable unused) {
        }
    }
}
