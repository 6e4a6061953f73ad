/*
 * Joins s1, the decimal form of i, then s2; for example "a", 5, "b" gives "a5b".
 */
package app.util;

public final class StringConcatInt {
    public static String concat(String s1, int i, String s2) {
        return s1 + i + s2;
    }
}
