/*
 * Appends the number to the caller's builder, which stays changed, then prints the whole builder
 * as one line.
 */
package app.ui.layout;

import java.io.PrintStream;

public final class DebugPrinter {

    public static void printLine(StringBuilder stringBuilder, int lineNumber, PrintStream printStream) {
        stringBuilder.append(lineNumber);
        printStream.println(stringBuilder.toString());
    }
}
