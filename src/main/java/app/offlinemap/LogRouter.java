/*
 * Stores each log line in the LogReporter singleton as a TimestampedEntry: level 0 goes through
 * TimestampedEntry.of, and any other level builds an entry with code 2.
 */
package app.offlinemap;

public final class LogRouter implements LogWriter {
    @Override
    public final void write(int level, String tag, String detail) {
        LogReporter reporter = LogReporter.getInstance(com.amap.api.mapcore.util.o0O0O00_2.OooO0o0());
        if (level == 0) {
            reporter.addLog(TimestampedEntry.of(tag, detail));
        } else {
            reporter.addLog(new TimestampedEntry(2, tag, detail));
        }
    }
}
