/*
 * Appends four strings to the caller's buffer in argument order, modifying it in place.
 */
package app.util;

public final class StringBufferConcat4 {
    public static void appendAll(StringBuffer buf, String s1, String s2, String s3, String s4) {
        buf.append(s1);
        buf.append(s2);
        buf.append(s3);
        buf.append(s4);
    }
}
