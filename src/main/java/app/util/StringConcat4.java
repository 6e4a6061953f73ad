/*
 * Joins four strings in order; a null argument becomes the text "null".
 */
package app.util;

public final class StringConcat4 {
    public static String concat(String s1, String s2, String s3, String s4) {
        return s1 + s2 + s3 + s4;
    }
}
