/*
 * Reads the tail of the system ANR trace file, keeps a rolling window of main-thread stack lines,
 * and reports that window as an ANR once a line matches one of the pending entries. reportAnr
 * resets the shared static fields at the start of each scan, so two scans running at once would
 * overwrite each other's window and match state. sendReport appends timestamp, error type, class
 * name and escaped detail after the entry's JSON. It maps the type to a log code and passes the
 * result on with a config. uploadTypeB and uploadTypeD each reuse a weakly cached hourly limiter
 * and queue postUpload on a background task.
 */
package app.offlinemap;

import android.content.Context;
import android.os.Build;

import com.amap.api.mapcore.util.o00000O0_2;
import com.amap.api.mapcore.util.o00000OO_2;
import com.amap.api.mapcore.util.o0000O0_2;
import com.amap.api.mapcore.util.o0000_2;
import com.amap.api.mapcore.util.o0000oo_2;
import com.amap.api.mapcore.util.o000O0Oo_2;
import com.amap.api.mapcore.util.o000O0o_2;
import com.amap.api.mapcore.util.o000OO0O_2;
import com.amap.api.mapcore.util.o00O00O_2;
import com.amap.api.mapcore.util.o00O00_2;
import com.amap.api.mapcore.util.o00oOoo_2;
import com.amap.api.mapcore.util.oo00o_2;

import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Vector;

/**
 * Scans the system ANR trace for a main-thread stack that belongs to a pending entry and reports
 * it. All state is static and is reset at the start of each scan.
 */
public class AnrMonitor {
    public static boolean enabled = true;
    /**
     * Weak references let the limiters be collected; each upload method builds a new one when its
     * reference is empty or cleared.
     */
    public static WeakReference<LimiterChain> hCache, gCache;
    public static boolean anrFound = false; // 是否已在trace中匹配到应用记录
    public static int writeIndex = 0; // 当前写指针
    public static int matchCount = 0; // anr出现以后获取的行数
    /**
     * The pending entry whose stack matched; reportAnr only calls sendReport when this is
     * non-null.
     */
    public static o0000oo_2 matchedInfo = null;

    /**
     * Ten-slot ring buffer written at writeIndex; once it wraps, the oldest line sits at
     * writeIndex.
     */
    public static String[] traceLines = new String[10];

    public interface ResultCallback {
        void onResult(int count);
    }

    /**
     * Queues a task that prepares the config for the given type with the same limits that
     * sendReport uses, attaches the limiter chain as writer and passes the config on; any
     * throwable is logged rather than thrown.
     */
    public static void postUpload(
            Context context,
            LimiterChain chain,
            String type
    ) {
        oo00o_2.OooO0Oo.OooO00o(
                new ThreadTask() {
                    @Override
                    public final void runTask() {
                        try {
                            // The class lock serializes upload tasks that configure and submit at
                            // the same time.
                            synchronized (AnrMonitor.class) {
                                SdkConfig config = o00O00_2.OooO0O0(null);
                                o00O00_2.OooO0OO(
                                        context,
                                        config,
                                        type,
                                        1000,
                                        4096000,
                                        "1"
                                );
                                config.writer = chain;
                                // The client is created only when the config has none, so repeated
                                // uploads reuse it.
                                if (config.client == null) {
                                    config.client = new JsonLogStream(
                                            new o00O00O_2(
                                                    context,
                                                    new ZipEncoder(),
                                                    new StringStage(new DataTransformStage(new RootStage(0))),
                                                    "QImtleSI6IiVzIiwicGxhdGZvcm0iOiJhbmRyb2lkIiwiZGl1IjoiJXMiLCJhZGl1IjoiJXMiLCJwa2ciOiIlcyIsIm1vZGVsIjoiJXMiLCJhcHBuYW1lIjoiJXMiLCJhcHB2ZXJzaW9uIjoiJXMiLCJzeXN2ZXJzaW9uIjoiJXMi",
                                                    o00000O0_2.OooO0oo(context),
                                                    o00000OO_2.OooOo(context),
                                                    o00000OO_2.OooOo0o(context),
                                                    o00000O0_2.OooO0o0(context),
                                                    Build.MODEL,
                                                    o00000O0_2.OooO0Oo(context),
                                                    o00000O0_2.OooO0o(context),
                                                    Build.VERSION.RELEASE
                                            )
                                    );
                                }
                                // 3600000 ms is one hour, the same period as the limiters built in
                                // uploadTypeB and uploadTypeD.
                                config.interval = 3600000;
                                o00oOoo_2.OooO00o(config);
                            }
                        } catch (Throwable e) {
                            o000O0o_2.OooO0o(e, "lg", "pul");
                        }
                    }
                }
        );
    }

    /**
     * 分析anr记录
     */
    public static void reportAnr(final Context context) {

        String infoStr = null;
        final List<o0000oo_2> pending = TelemetryUtils.getPendingTasks();
        if (pending == null) {
            return;
        }
        // The cast requires the returned list to be a Vector, and it sits outside the try block.
        final Vector<o0000oo_2> configs = (Vector<o0000oo_2>) pending;
        if (configs.size() == 0) {
            return;
        }
        // The scan state is static, so it is cleared here before any line is read.
        anrFound = false;
        traceLines = new String[10];
        writeIndex = 0;
        matchCount = 0;
        matchedInfo = null;

        InputStream anrFileIn = null;
        o000OO0O_2 df = null;
        try {
            File anrFile = new File("/data/anr/traces.txt");
            if (!anrFile.exists()) {
                return;
            }
            anrFileIn = new FileInputStream(anrFile);
            df = null;
            int fileSize = anrFileIn.available();
            // Only about the last 1,024,000 bytes are scanned; for example, 1,500,000 available
            // bytes skips 475,000 of them.
            if (fileSize > 1024000) {
                anrFileIn.skip(fileSize - 1024000);
            }
            df = new o000OO0O_2(anrFileIn, o000O0Oo_2.OooOo0O);

            boolean mainThreadFound = false;
            String line;

            do {
                line = df.OooO00o().trim();
                // A line containing "pid" starts a process block; the inner loop reads untrimmed
                // lines until one starts with "main" in quotes, and that header line is then
                // stored as the first window line.
                if (line.contains("pid")) {
                    // 跳到主线程的堆栈
                    while (true) {
                        if (line.startsWith("\"main\"")) {
                            mainThreadFound = true;
                            break;
                        }
                        line = df.OooO00o();
                    }
                }

                // A blank line after the main thread's header ends its stack, which stops the
                // scan.
                if (line.equals("") && mainThreadFound) {
                    break;
                }
                if (mainThreadFound) {
                    try {
                        if (writeIndex > 9) {
                            writeIndex = 0;
                        }
                        traceLines[writeIndex] = line;
                        writeIndex++;
                    } catch (Throwable e) {
                        o000O0o_2.OooO0o(e, "alg", "aDa");
                    }

                    // After a match, matchCount rises once per later line, and the sixth line
                    // after the match is stored before the loop breaks. The window then holds up
                    // to three lines before the match, the match itself and six lines after it.
                    if (matchCount == 5) {
                        break;
                    }

                    // Each pending entry is tested in turn until the first match, and only
                    // main-thread lines are tested.
                    if (!anrFound) {
                        for (final o0000oo_2 configInfo : configs) {
                            anrFound = TelemetryUtils.isAppStackTrace(configInfo.OooO0Oo(), line);
                            if (anrFound) {
                                matchedInfo = configInfo;
                                break;
                            }
                        }
                    } else {
                        ++matchCount;
                    }
                }
            } while (true);
        } catch (EOFException ignored) {
            // 文件已读完
        } catch (FileNotFoundException ignored) {
        } catch (Throwable ie) {
            o000O0o_2.OooO0o(ie, "alg", "getA");
        } finally {
            try {
                if (df != null) {
                    df.close();
                }
            } catch (Throwable ie) {
                o000O0o_2.OooO0o(ie, "alg", "getA");
            }
            try {
                if (anrFileIn != null) {
                    anrFileIn.close();
                }
            } catch (Throwable ie) {
                o000O0o_2.OooO0o(ie, "alg", "getA");
            }
        }

        if (anrFound) {
            StringBuilder infoSB = new StringBuilder();
            int i = -1;
            try {
                for (i = writeIndex; i < 10 && i <= 9; ++i) {
                    if (traceLines[i] != null) {
                        infoSB.append(traceLines[i]);
                    }
                }
                for (i = 0; i < writeIndex; ++i) {
                    infoSB.append(traceLines[i]);
                }
            } catch (Throwable th) {
                o000O0o_2.OooO0o(th, "alg", "gLI");
            }

            infoStr = infoSB.toString();
        }

        // With no match the string is null and nothing is reported.
        if (infoStr == null || "".equals(infoStr)) {
            return;
        }

        if (matchedInfo != null) {
            // Type 2 maps to log code "d" in sendReport.
            sendReport(context, matchedInfo, 2, "ANR", infoStr);
        }
    }


    /**
     * 生成并提交错误日志
     *
     * @param loadInfo      载入日志信息
     * @param crashType     日志错误型号
     * @param className     错误类前名字
     * @param exceptionInfo 错误信息
     */
    public static void sendReport(
            Context context,
            o0000oo_2 loadInfo,
            int crashType,
            String className,
            String exceptionInfo
    ) {
        long millis = System.currentTimeMillis();
        String crashTime = o0000O0_2.OooO0O0(millis, "yyyyMMdd HH:mm:ss:SSS");

        StringBuffer sb = new StringBuffer();
        String jsonData = o00O00_2.OooO00o(context, loadInfo);
        o00000O0_2.OooO00o(context);

        // The fields are appended after jsonData with a leading comma and no enclosing braces.
        sb.append(jsonData);
        sb.append(",\"timestamp\":\"");
        sb.append(crashTime);
        sb.append("\",\"et\":\"");
        sb.append(crashType);
        sb.append("\",\"classname\":\"");
        sb.append(className);
        sb.append("\",");
        sb.append("\"detail\":\"");
        // Backslashes are escaped before quotes so the added escapes are not doubled; a null
        // detail becomes the text "null".
        sb.append(String.valueOf(exceptionInfo).replace("\\", "\\\\").replace("\"", "\\\""));
        sb.append("\"");

        String errorInfo = sb.toString();
        if (errorInfo == null || "".equals(errorInfo)) {
            return;
        }
        // The key comes from the raw detail, not from the escaped JSON.
        String exceptionKey = o0000_2.OooO0Oo(exceptionInfo);
        String logType = null;
        // 1 maps to "b", 2 to "d" and 0 to "c"; any other type returns without storing anything.
        if (crashType == 1) {
            logType = "b";
        } else if (crashType == 2) {
            logType = "d";
        } else if (crashType == 0) {
            logType = "c";
        } else {
            return;
        }

        SdkConfig cpuTrackerConfig = o00O00_2.OooO0O0(null);

        o00O00_2.OooO0OO(context, cpuTrackerConfig, logType, 1000, 4096000, "1");

        // The store chain is built only when the config has none.
        if (cpuTrackerConfig.store == null) {
            cpuTrackerConfig.store = new SignStage(new StringStage(new DataTransformStage(new RootStage(0))));
        }

        try {
            // Newlines become "<br/>" before encoding, and a failure while storing is dropped
            // silently.
            o00oOoo_2.OooO0O0(exceptionKey, o0000O0_2.OooOO0O(errorInfo.replaceAll("\n", "<br/>")), cpuTrackerConfig);
        } catch (Throwable e) {
        }
    }

    public static boolean isActive(o0000oo_2 loadDexDatas) {
        // True only for a non-null entry whose OooO0OO field equals 1.
        return loadDexDatas != null && loadDexDatas.OooO0OO == 1;
    }

    /**
     * Uses the hourly "gKey" limiter for type "b" logs; uploadTypeD does the same with "hKey" for
     * type "d".
     */
    public static void uploadTypeB(final Context context) {
        LimiterChain chain = gCache == null ? null : gCache.get();
        if (chain == null) {
            chain = new TimeIntervalLimiter(context,
                    3600000,
                    "gKey",
                    new NetworkPolicy(context, false));
            gCache = new WeakReference<>(chain);
        }
        postUpload(context, chain, "b");
    }

    public static void uploadTypeD(final Context context) {
        LimiterChain chain = hCache == null ? null : hCache.get();
        if (chain == null) {
            chain = new TimeIntervalLimiter(context,
                            3600000,
                            "hKey",
                            new NetworkPolicy(
                                    context,
                                    false
                            ));
            hCache = new WeakReference<>(chain);
        }
        postUpload(context, chain, "d");
    }

}
