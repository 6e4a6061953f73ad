/*
 * Joins three strings in order; a null argument appears as "null".
 */
package app.offlinemap;

public final class StringConcatenator {
    public static String concat(String a, String b, String c) {
        return a + b + c;
    }
}
