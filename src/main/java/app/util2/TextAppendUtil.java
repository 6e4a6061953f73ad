/*
 * Appends three strings in order; CoreUtil uses it to place a spaced joiner between MIME terms.
 */
package app.util2;

public final class TextAppendUtil {
    public static void append(StringBuilder sb, String first, String second, String third) {
        sb.append(first);
        sb.append(second);
        sb.append(third);
    }
}
