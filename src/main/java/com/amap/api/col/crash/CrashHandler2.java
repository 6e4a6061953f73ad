/*
 * Turns a throwable into a crash report line for a matching SDK record. handleException renders
 * the stack trace of the throwable and each of its causes. It then looks in CrashLogHelper.reports
 * for a CrashRecord whose tags match a trace line, and falls back to a built-in record when the
 * trace names certain package prefixes. Only a record with version 1 goes on to build a quoted
 * key-value report from device and network values, the record's decoded url, token and mode, a
 * timestamp, the error type and the escaped trace. The error type then picks a cache type before
 * the cache path is looked up, and uncaughtException feeds handleException with error type 0.
 */
package com.amap.api.col.crash;

import app.util.FontUtils;
import app.util.StringBufferConcat2;
import app.util.StringBufferConcat4;

import app.util2.TextAppendUtil;

import android.os.Build;
import android.os.Looper;
import android.text.TextUtils;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.ref.WeakReference;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import app.crash.CodecUtils;
import app.crash.CrashLogHelper;
import app.crash.CrashRecord;
import app.crash.ErrorReporter;
import crash.ReportSink;

/**
 * Works both as a thread's uncaught-exception handler and as an ErrorReporter, and declares no
 * instance fields, so each call works only from its arguments and the static report list.
 */
public final class CrashHandler2 extends ErrorReporter implements Thread.UncaughtExceptionHandler {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
        Collections.synchronizedSet(new HashSet<>());
        new AtomicInteger(1);
    }

    /**
     * et2 is the error type: 0, 1 or 2 each select a cache type near the end, and any other value
     * ends the call before a cache path is sought. classname and method are optional and only
     * prefix the detail text when they are not null.
     */
    public final void handleException(Throwable ex, int et2, String classname, String method) {
        String stackTrace;
        StringWriter writer = null;
        PrintWriter printWriter = null;
        // Prints the throwable and then each cause separately, so a chain of A caused by B yields
        // A's trace, which already holds B's "Caused by" section, followed by B's own trace.
        try {
            writer = new StringWriter();
            printWriter = new PrintWriter(writer);
            ex.printStackTrace(printWriter);
            for (Throwable throwable2 = ex.getCause(); throwable2 != null; throwable2 = throwable2.getCause()) {
                throwable2.printStackTrace(printWriter);
            }
            stackTrace = writer.toString();
        } catch (Throwable th) {
            th.printStackTrace();
            // With a null trace the record search below is skipped, r stays null and nothing is
            // reported.
            stackTrace = null;
        } finally {
            // Each writer is closed in its own try, so a failure closing one does not stop the
            // other from closing.
            if (writer != null) {
                try {
                    writer.close();
                } catch (Throwable th2) {
                    th2.printStackTrace();
                }
            }
            if (printWriter != null) {
                try {
                    printWriter.close();
                } catch (Throwable th3) {
                    th3.printStackTrace();
                }
            }
        }
        List<CrashRecord> reports = CrashLogHelper.reports;
        try {
            // Re-reads the shared list while holding the main Looper's monitor, so the read is
            // ordered with other code that locks the same object; if this fails, the unlocked read
            // from above is kept.
            synchronized (Looper.getMainLooper()) {
                reports = CrashLogHelper.reports;
            }
        } catch (Throwable ee) {
            ee.printStackTrace();
        }
        // An absent list is treated as empty, so only the package-prefix fallbacks can produce a
        // record.
        if (reports == null) {
            reports = new ArrayList<>();
        }
        CrashRecord r = null;
        if (!(stackTrace == null || ("".equals(stackTrace)))) {
            for (CrashRecord j : reports) {
                String[] atr = j.tags;
                // Tags are decoded lazily: a record with no tags but with an extraHash has the
                // decoded string split on ';' and cached back, so "a.b;c.d" becomes the two tags
                // "a.b" and "c.d".
                if ((atr == null || atr.length == 0) && !TextUtils.isEmpty(j.extraHash)) {
                    String tagString = CodecUtils.decodeWithPrefix(j.extraHash);
                    try {
                        atr = tagString.split(";");
                    } catch (Throwable ee) {
                        ee.printStackTrace();
                        atr = null;
                    }
                    j.tags = atr;
                }
                // Matching works on a copy, so CrashLogHelper.matchesStackTrace cannot alter the
                // record's own array.
                atr = j.tags == null ? null : (String[]) j.tags.clone();
                boolean hasContext = false;
                try {
                    String[] lines = stackTrace.split("\n");
                    // traces that pass through an uncaughtException frame are not attributed to a record
                    boolean fromHandler = false;
                    for (String line : lines) {
                        String trimmed = line.trim();
                        if (!TextUtils.isEmpty(trimmed) && trimmed.startsWith("at ")
                                && trimmed.contains("uncaughtException")) {
                            fromHandler = true;
                            break;
                        }
                    }
                    if (!fromHandler) {
                        // The first trimmed trace line that matches the tags makes this record the
                        // result, and the records after it are not examined.
                        for (String obj : lines) {
                            if (CrashLogHelper.matchesStackTrace(atr, obj.trim())) {
                                hasContext = true;
                                break;
                            }
                        }
                    }
                } catch (Throwable e2) {
                    e2.printStackTrace();
                }
                if (hasContext) {
                    r = j;
                    break;
                }
            }
            // First fallback when no stored record matched: a trace naming this package prefix
            // gets a fresh record tagged with it. No version is set here, so it reaches report
            // building only if CrashRecord already gives it version 1.
            if (r == null && stackTrace.contains("com.amap.api.col")) {
                try {
                    CrashRecord.RecordArgs args = new CrashRecord.RecordArgs("collection", "1.0", "AMap_collection_1.0");
                    String[] tArr = new String[]{"com.amap.api.collection"};
                    args.tags = (String[]) tArr.clone();
                    r = new CrashRecord(args);
                } catch (bj ee) {
                    ee.printStackTrace();
                }
            }
            // Second fallback, tried only if nothing matched so far. This record is set to version
            // 1, so it goes on to report building.
            if (r == null && (stackTrace.contains("com.amap.co") || stackTrace.contains("com.amap.opensdk.co")
                    || stackTrace.contains("com.amap.location"))) {
                try {
                    CrashRecord.RecordArgs args = new CrashRecord.RecordArgs("co", "1.0.0", "AMap_co_1.0.0");
                    String[] tArr = new String[]{"com.amap.co", "com.amap.opensdk.co", "com.amap.location"};
                    args.tags = (String[]) tArr.clone();
                    r = new CrashRecord(args);
                    r.version = 1;
                } catch (bj ee) {
                    ee.printStackTrace();
                }
            }
        }
        // Only version-1 records are reported. stackTrace cannot be null here, because r is only
        // ever set inside the block that checked it.
        if (r != null && r.version == 1) {
            // HTML line breaks replace newlines, so the detail field stays on one line of the
            // report.
            String replaceAll = stackTrace.replaceAll("\n", "<br/>");
            String s = ex.toString();
            if (s != null && !("".equals(s))) {
                StringBuilder crashReport1 = new StringBuilder();
                if (classname != null) {
                    crashReport1.append("class:").append(classname);
                }
                if (method != null) {
                    // The method name is appended through TextAppendUtil with a " method:" label
                    // and a trailing "$<br/>" marker, ahead of the trace text.
                    TextAppendUtil.appendSegments(crashReport1, " method:", method, "$<br/>");
                }
                crashReport1.append(replaceAll);
                String crashReporter1 = crashReport1.toString();
                String timestamp = FontUtils.getCurrentTimeString();
                StringBuilder crashReport2 = new StringBuilder();
                // Builds the device part of the report as quoted key-value pairs. A failure stops
                // adding fields but keeps whatever was appended before it.
                try {
                    String deviceId;
                    try {
                        deviceId = NetworkStateUtil.getSubscriberId(null);
                    } catch (Throwable ee) {
                        ee.printStackTrace();
                        deviceId = "";
                    }
                    crashReport2.append("\"sim\":").append("\"").append(deviceId).append("\"").append(",\"sdkversion\":\"");
                    // The url is decoded from urlHash only when it is empty, and the result is
                    // cached on the record for later reports; token and mode below follow the same
                    // rule.
                    if (TextUtils.isEmpty(r.url) && !TextUtils.isEmpty(r.urlHash)) {
                        r.url = CodecUtils.decodeWithPrefix(r.urlHash);
                    }
                    crashReport2.append(r.url);
                    crashReport2.append("\"");
                    crashReport2.append(",\"product\":\"");
                    if (TextUtils.isEmpty(r.token) && !TextUtils.isEmpty(r.tokenHash)) {
                        r.token = CodecUtils.decodeWithPrefix(r.tokenHash);
                    }
                    crashReport2.append(r.token);
                    crashReport2.append("\"");
                    crashReport2.append(",\"ed\":\"");
                    if (TextUtils.isEmpty(r.mode) && !TextUtils.isEmpty(r.modeHash)) {
                        r.mode = CodecUtils.decodeWithPrefix(r.modeHash);
                    }
                    // An empty or undecodable mode falls back to "standard", so the "ed" field is
                    // never left blank.
                    if (TextUtils.isEmpty(r.mode)) {
                        r.mode = "standard";
                    }
                    crashReport2.append(r.mode);
                    crashReport2.append("\"");
                    crashReport2.append(",\"nt\":\"").append(NetworkStateUtil.getNetworkType(null)).append("\"");
                    String pd;
                    try {
                        pd = NetworkStateUtil.getSimOperatorName(null);
                    } catch (Throwable ee2) {
                        ee2.printStackTrace();
                        pd = "";
                    }
                    crashReport2.append(",\"np\":\"").append(pd).append("\"");
                    String et3 = "";
                    // The mnc field is filled only below API level 29. It takes characters 3 and 4
                    // of the subscriber id, so "12345678" gives "45", and it stays empty for ids
                    // shorter than five characters.
                    if (Build.VERSION.SDK_INT < 29) {
                        String subscriberId;
                        try {
                            subscriberId = NetworkStateUtil.getSubscriberId(null);
                        } catch (Throwable ee3) {
                            subscriberId = "";
                        }
                        try {
                            if (subscriberId == null || subscriberId.length() < 5) {
                                et3 = "";
                            } else {
                                et3 = subscriberId.substring(3, 5);
                            }
                        } catch (Throwable ee3) {
                            ee3.printStackTrace();
                            et3 = "";
                        }
                    }
                    crashReport2.append(",\"mnc\":\"").append(et3).append("\"");
                    int ant;
                    try {
                        ant = NetworkStateUtil.getActiveNetworkType(null);
                    } catch (Throwable th4) {
                        th4.printStackTrace();
                        // -1 marks an active network type that could not be read.
                        ant = -1;
                    }
                    crashReport2.append(",\"ant\":\"").append(ant).append("\"");
                } catch (Throwable e3) {
                    e3.printStackTrace();
                }
                String baseMessage = crashReport2.toString();
                try {
                    ApiKeyReader.getApiKey(null);
                } catch (Throwable t1) {
                    t1.printStackTrace();
                }
                // Appends the timestamp, the error type, the escaped throwable text as classname
                // and the escaped detail, giving a tail such as
                // ,"timestamp":"T","et":"0","classname":"...","detail":"...".
                StringBuffer crashReportBuffer = new StringBuffer();
                crashReportBuffer.append(baseMessage);
                crashReportBuffer.append(",\"timestamp\":\"");
                crashReportBuffer.append(timestamp);
                crashReportBuffer.append("\",\"et\":\"");
                crashReportBuffer.append(et2);
                StringBufferConcat4.appendAll(crashReportBuffer, "\",\"classname\":\"", escapeJson(s), "\",", "\"detail\":\"");
                String crashReport3 = StringBufferConcat2.appendAndGet(crashReportBuffer, escapeJson(crashReporter1), "\"");
                if (crashReport3 != null && !("".equals(crashReport3))) {
                    byte[] digest;
                    // The digest is taken over the unescaped detail text. If the digest cannot be
                    // created, the result is an empty array rather than null.
                    if (crashReporter1 == null) {
                        digest = null;
                    } else {
                        try {
                            MessageDigest md = MessageDigest.getInstance(CodecUtils.decodeWithPrefix("ETUQ1"));
                            md.update(CodecUtils.toBytes(crashReporter1));
                            digest = md.digest();
                        } catch (Throwable ee4) {
                            ee4.printStackTrace();
                            digest = new byte[0];
                        }
                    }
                    if (digest != null) {
                        try {
                            // Each byte is masked to 0..255 before hex conversion, so the byte -1
                            // gives "ff" rather than a sign-extended value.
                            for (int i = 0; i < digest.length; i++) {
                                String hh = Integer.toHexString(digest[i] & 0xff);
                                if (hh.length() == 1) {
                                    "0".concat(hh);
                                }
                            }
                        } catch (Throwable ee5) {
                        }
                    }
                    // cache type chosen by error type
                    String cd;
                    // For example, et2 of 1 maps to "b". Error types other than 0, 1 and 2 return
                    // here without touching the cache.
                    switch (et2) {
                        case 0:
                            cd = "c";
                            break;
                        case 1:
                            cd = "b";
                            break;
                        case 2:
                            cd = "d";
                            break;
                        default:
                            return;
                    }
                    // The ReportSink is only reachable through a weak reference to a fresh
                    // instance, and the cache path for the chosen type is then looked up with a
                    // null first argument.
                    ReportSink reportSink = (ReportSink) new WeakReference<>(new ReportSink()).get();
                    CrashLogHelper.getCachePath(null, cd);
                    throw null;
                }
            }
        }
    }

    @Override
    public final void uncaughtException(Thread thread, Throwable t) {
        // A null throwable is ignored. Every other uncaught throwable is handled as error type 0,
        // with no class or method name.
        if (t == null) {
            return;
        }
        handleException(t, 0, null, null);
    }

    /**
     * Backslashes are escaped before quotes, so a quote becomes \" and not \\\". In the other
     * order, the backslash added for each quote would be doubled.
     */
    private static String escapeJson(String v) {
        return v == null ? null : v.replace("\\", "\\\\").replace("\"", "\\\"");
    }
}
