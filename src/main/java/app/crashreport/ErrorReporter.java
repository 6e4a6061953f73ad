/*
 * Holds a process-wide reporter in sInstance. The static report method passes a throwable, tagged
 * with a module and a phase, to that reporter at level 1. It does nothing while sInstance is null.
 */
package app.crashreport;

import com.loc.o000Oo0_2;

public class ErrorReporter {
    public static ErrorReporter sInstance;
    public boolean enabled = true;
    public Thread.UncaughtExceptionHandler uncaughtHandler;

    public void reportRequest(o000Oo0_2 config, String module, String phase) {
        throw null;
    }

    public void reportWithLevel(Throwable error, int level, String module, String phase) {
        throw null;
    }

    public static void report(Throwable error, String module, String phase) {
        ErrorReporter reporter = sInstance;
        if (reporter != null) {
            reporter.reportWithLevel(error, 1, module, phase);
        }
    }
}
