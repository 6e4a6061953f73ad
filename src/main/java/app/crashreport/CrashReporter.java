/*
 * Reads the tail of the system ANR trace file, keeps a few lines of the main thread's stack around
 * the first line that matches a registered SDK record, and sends them as an ANR report; it also
 * queues upload jobs for two report types. reportAnrTraces clears and then fills static state (a
 * 10-slot ring buffer, its write index, a count of lines after the match, and the matched record),
 * rebuilds the lines in order and hands them to sendReport. sendReport builds quoted "key":"value"
 * fields from device and network lookups, escapes the detail, hashes it, and passes it on with a
 * payload record whose flag comes from the report type. runReporterB and runReporterD each keep a
 * limiter behind a weak reference and pass it to scheduleUpload, which runs on a shared executor
 * while holding a lock on the class.
 */
package app.crashreport;

import android.content.Context;
import android.os.Build;

import com.loc.OooOOO0_2;
import com.loc.OooOo_2;
import com.loc.Oooo000_2;
import com.loc.o0000OO0_2;
import com.loc.o000O000_2;
import com.loc.o000O00_2;
import com.loc.o000OO_2;
import com.loc.o000Oo0_2;
import com.loc.o00Oo0_2;
import com.loc.o00oO0o_2;
import com.loc.o0ooOOo_2;

import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.List;

public class CrashReporter {

    /**
     * Held weakly so the limiter can be garbage-collected; runReporterB and runReporterD build a
     * new one whenever get() returns null.
     */
    public static WeakReference<LimitNode> gReporterRef;
    public static WeakReference<LimitNode> hReporterRef;
    public static boolean enabled = true;
    public static boolean anrTraceFound = false;
    public static String[] traceLines = new String[10]; // 循环数组，长度放10行
    public static int traceWriteIndex = 0; // 当前写入数组行数
    public static int traceLineCount = 0;// 匹配到模块之后已记录的行数
    public static o000Oo0_2 matchedRecord; // 匹配到的模块

    /**
     * 解析ANR报错信息，解析报错主要代码段放入日志发给服务器
     */
    public static void reportAnrTraces(Context context) {

        // Without records no stack line could match, so the trace file is not read at all.
        List<o000Oo0_2> records = SdkRegistry.getRecords();
        if (records == null || records.size() == 0) {
            return;
        }
        // These fields are static and keep values from the previous call, so every run starts from
        // an empty buffer and no match.
        anrTraceFound = false;
        traceLines = new String[10];
        traceWriteIndex = 0;
        traceLineCount = 0;
        matchedRecord = null;
        String anrInfo = null;
        InputStream fileInputStream = null;
        Oooo000_2 bufferedReader = null;
        try {
            File traceFile = new File("/data/anr/traces.txt");
            if (traceFile.exists()) {
                fileInputStream = new FileInputStream(traceFile);
                int available = fileInputStream.available();
                // Only the last 1,024,000 bytes are read: with 1,500,000 bytes available, 476,000
                // are skipped first.
                if (available > 1024 * 1000) { // 限制大小
                    fileInputStream.skip(available - 1024 * 1000);
                }
                bufferedReader = new Oooo000_2(fileInputStream, OooOo_2.OooOo0O);
                boolean isFindMain = false;
                String line;
                while ((line = bufferedReader.OooO00o().trim()) != null) {
                    // On a "pid" line the inner loop reads untrimmed lines until one starts with
                    // "main" in quotes, so the main thread's header is the first line stored.
                    if (line.contains("pid")) {// 搜索到的行标示
                        isFindMain = true;
                        while (!line.startsWith("\"main\"")) { // 必须要找到main所在的行,前面面的已经找不到了
                            line = bufferedReader.OooO00o();
                        }
                    }
                    // A blank line after the main block marks its end, so reading stops before the
                    // next thread's stack.
                    if (line.equals("") && isFindMain) { // 已经找到main,并且main块已经遍历完成了,那么久跳出循环
                        break;
                    }
                    if (isFindMain) { // 找到main之后在开始新老交替
                        try {
                            // Wraps the write position after slot 9 back to 0, so the buffer
                            // always holds the latest 10 lines.
                            if (traceWriteIndex > 9) {
                                traceWriteIndex = 0;
                            }
                            traceLines[traceWriteIndex] = line;
                            traceWriteIndex++;
                        } catch (Throwable e) {
                            OooOOO0_2.OooO0oo(e, "alg", "aDa");

                        }
                        // The check comes after the line is stored and before the counter is
                        // raised, so the matching line and the 6 lines after it are kept, plus up
                        // to 3 lines from before the match.
                        if (traceLineCount == 5) {// 这里只取匹配到模块之后的5行
                            break;
                        }
                        if (!anrTraceFound) {
                            // Only the first matching record is kept; later lines are counted, not
                            // matched again.
                            for (o000Oo0_2 record : records) {
                                if (SdkRegistry.matches(record.OooO0Oo(), line)) {
                                    anrTraceFound = true;
                                    matchedRecord = record;
                                    break;
                                }
                            }
                        } else {
                            traceLineCount++;
                        }
                    }

                }

            } else {
                // 没有traces文件时不上报
                return;
            }

        } catch (FileNotFoundException fe) {

        } catch (EOFException eof) {
            // 读到文件末尾
        } catch (Throwable e) {
            OooOOO0_2.OooO0oo(e, "alg", "getA");
        } finally {
            try {
                if (bufferedReader != null) {
                    bufferedReader.close();
                }
            } catch (Throwable e) {
                OooOOO0_2.OooO0oo(e, "alg", "getA");

            }
            try {
                if (fileInputStream != null) {
                    fileInputStream.close();
                }
            } catch (Throwable e) {
                OooOOO0_2.OooO0oo(e, "alg", "getA");
            }

        }

        if (anrTraceFound) {
            StringBuilder builder = new StringBuilder();
            try {
                for (int i = traceWriteIndex; i < 10; i++) {
                    if (i > 9) {
                        break;
                    }
                    if (traceLines[i] != null) {
                        builder.append(traceLines[i]);
                    }
                }
                // Every slot below traceWriteIndex was written during this call, so no null check
                // is needed here.
                for (int i = 0; i < traceWriteIndex; i++) { // 前面遍历完后遍历后面的
                    builder.append(traceLines[i]);
                }

            } catch (Throwable e) {
                OooOOO0_2.OooO0oo(e, "alg", "gLI");

            }
            anrInfo = builder.toString();
        }
        // Sends only when a record matched and some trace text was collected.
        if (anrInfo != null && !"".equals(anrInfo) && matchedRecord != null) {
            sendReport(context, matchedRecord, 2, "ANR", anrInfo);
        }

    }

    /**
     * @param type 上报类型（0、1、2），2为ANR
     */
    public static void sendReport(Context context, o000Oo0_2 record, int type, String className, String anrInfo) {

        // 记录异常时间point
        String timestamp = o000O00_2.OooO0O0(System.currentTimeMillis(), "yyyyMMdd HH:mm:ss:SSS");
        String commonInfo = "";
        StringBuilder builder = new StringBuilder();

        try {
            commonInfo = o0000OO0_2.OooO0Oo(context);
        } catch (Throwable e) {
            e.printStackTrace();

        }
        try {
            // Each lookup below has its own try block, so one failure leaves its default (-1 or
            // "") and the other fields are still appended.
            builder.append("\"sim\":\"").append(commonInfo).append("\"").append(",").
                    append("\"sdkversion\":\"").append(record.OooO0O0()).append("\"").append(",").
                    append("\"product\":\"").append(record.OooO00o()).append("\"").append(",").
                    append("\"ed\":\"").append(record.OooO0OO()).append("\"").append(",")
                    .append("\"nt\":\"");
            int nt;
            try {
                nt = o0000OO0_2.OooO0oO(context);
            } catch (Throwable e) {
                e.printStackTrace();
                nt = -1;
            }
            builder.append(nt).append("\"").append(",")
                    .append("\"np\":\"");
            String np;
            try {
                np = o0000OO0_2.OooO0o0(context);
            } catch (Throwable e) {
                e.printStackTrace();
                np = "";
            }
            builder.append(np).append("\"").append(",")
                    .append("\"mnc\":\"");
            String mnc;
            // API 29 及以上留空
            if (Build.VERSION.SDK_INT < 29) {
                try {
                    String operator = o0000OO0_2.OooOo0o(context);
                    if (operator != null && operator.length() >= 5) {
                        mnc = operator.substring(3, 5);
                    } else {
                        mnc = "";
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                    mnc = "";
                }
            } else {
                mnc = "";
            }
            builder.append(mnc).append("\"").append(",")
                    .append("\"ant\":\"");
            int ant = -1;
            try {
                ant = o0000OO0_2.OooO0o(context);
            } catch (Throwable e) {
                e.printStackTrace();
            }
            builder.append(ant).append("\"");
        } catch (Throwable e) {
            e.printStackTrace();
        }
        // commonInfo is reused to hold the whole field list, replacing the raw lookup value.
        commonInfo = builder.toString();

        try {
            o000OO_2.OooO0oo(context);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        StringBuffer builder2 = new StringBuffer();
        builder2.append(commonInfo).append(",\"timestamp\":\"").append(timestamp).append("\",\"et\":\"").append(type).append("\",\"classname\":\"").append(className).append("\",").append("\"detail\":\"");
        // Backslashes are escaped before quotes so that the backslashes added for quotes are not
        // doubled. String.valueOf turns a null anrInfo into "null".
        builder2.append(String.valueOf(anrInfo).replace("\\", "\\\\").replace("\"", "\\\"")).append("\"");

        String nruri = builder2.toString();
        if (nruri == null || "".equals(nruri)) {
            return;
        }
        // Starts as an empty array, so a failed hash still passes a value to the hex conversion;
        // if that conversion fails too, md5str is null.
        byte[] bytesMD5 = new byte[0];
        try {
            bytesMD5 = o000O000_2.OooO0Oo(anrInfo);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        String md5str;
        try {
            md5str = o000O00_2.OooOo0O(bytesMD5);
        } catch (Throwable e) {
            ErrorReporter.report(e, "ut", "csb2h");
            md5str = null;
        }
        // Type 1 maps to "b", 2 to "d" and 0 to "c"; any other type returns without sending.
        String flag = null;
        if (type == 1) {
            flag = "b";
        } else if (type == 2) {
            flag = "d";
        } else if (type == 0) {
            flag = "c";
        } else {
            return;
        }
        PayloadRecord payload = o00oO0o_2.OooO00o(null);
        o00oO0o_2.OooO0O0(context, payload, flag, 1000, 4096000, "1");
        // The codec chain is built only when the record has none, so a chain that is already set
        // is kept.
        if (payload.processor == null) {
            payload.processor = new SuffixedCodec(new DecodeTransform(
                    new ChainedTransform(new ModeTransform(0))));

        }
        try {
            // Newlines become "<br/>" before the text is turned into bytes. Any failure while
            // sending is swallowed, so this method does not throw to its caller.
            o00Oo0_2.OooO0O0(md5str, o000O00_2.OooOO0o(nruri.replaceAll("\n", "<br/>")), payload);
        } catch (Throwable e) {

        }

    }

    /**
     * 上报crash信息
     */
    public static void scheduleUpload(final Context context, final LimitNode limiter,
                                      final String type) {
        // The work runs on the shared executor, so the caller returns at once.
        CellInfoConfig.executor.submit(new Task() {
            @Override
            public final void runTask() {
                try {
                    // Locking on the class means only one upload record is set up and queued at a
                    // time, across both report types.
                    synchronized (CrashReporter.class) {
                        PayloadRecord payload = o00oO0o_2.OooO00o(null);
                        o00oO0o_2.OooO0O0(context, payload, type, 1000, 4096000, "1");
                        payload.limitFilter = limiter;
                        // The stage chain is built only for a record that has none; the content
                        // string is passed as is, together with values from the context and the
                        // device model and OS release.
                        if (payload.chainStage == null) {

                            String content = "QImtleSI6IiVzIiwicGxhdGZvcm0iOiJhbmRyb2lkIiwiZGl1IjoiJXMiLCJhZGl1IjoiJXMiLCJwa2ciOiIlcyIsIm1vZGVsIjoiJXMiLCJhcHBuYW1lIjoiJXMiLCJhcHB2ZXJzaW9uIjoiJXMiLCJzeXN2ZXJzaW9uIjoiJXMi";
                            payload.chainStage = new ZipStage(
                                    new o0ooOOo_2(context, new DefaultStage(), new DecodeTransform(
                                            new ChainedTransform(new ModeTransform(0))), content, o000OO_2.OooO0oO(context),
                                            "", o0000OO0_2.OooOo0O(context),
                                            o000OO_2.OooO0Oo(context),
                                            Build.MODEL, o000OO_2.OooO0O0(context),
                                            o000OO_2.OooO0o0(context), Build.VERSION.RELEASE));

                        }

                        // Same value as the limiter window that runReporterB and runReporterD pass
                        // to ExpiryCheck.
                        payload.priority = 3600000;


                        o00Oo0_2.OooO00o(payload);
                    }
                } catch (Throwable e) {
                    OooOOO0_2.OooO0oo(e, "lg", "pul");

                }
            }
        });
    }

    /**
     * True only for a non-null record whose OooO0OO field equals 1.
     */
    public static boolean isActiveRecord(o000Oo0_2 record) {
        boolean isAdded = false;
        if (record != null && record.OooO0OO == 1) {
            isAdded = true;

        }
        return isAdded;
    }

    /**
     * Reuses the "gKey" limiter while it is still reachable, otherwise creates a new one, then
     * queues an upload with type "b".
     */
    public static void runReporterB(Context context) {
        LimitNode limiter = gReporterRef == null ? null : gReporterRef.get();
        if (limiter == null) {
            limiter = new ExpiryCheck(context, 3600000,
                    "gKey", new SettingsCheck(context));
            gReporterRef = new WeakReference<LimitNode>(limiter);
        }
        scheduleUpload(context, limiter, "b");
    }

    /**
     * Same as runReporterB, but with the "hKey" limiter and type "d".
     */
    public static void runReporterD(Context context) {
        LimitNode limiter = hReporterRef == null ? null : hReporterRef.get();
        if (limiter == null) {
            limiter = new ExpiryCheck(context, 3600000,
                    "hKey", new SettingsCheck(context));
            hReporterRef = new WeakReference<LimitNode>(limiter);
        }
        scheduleUpload(context, limiter, "d");
    }

}
