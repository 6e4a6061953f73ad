/*
 * Exposes a report hook for a throwable, a label and a detail. The method body is empty.
 */
package app.crash;

public class ErrorReporter {

    public static void report(Throwable e, String label, String detail) {
    }
}
