/*
 * Appends two strings to the buffer, then returns the buffer's entire contents.
 */
package app.util;

public final class StringBufferConcat2 {
    public static String appendAndGet(StringBuffer buf, String s1, String s2) {
        buf.append(s1);
        buf.append(s2);
        return buf.toString();
    }
}
