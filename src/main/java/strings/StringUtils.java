/*
 * Joins a string with an int's decimal text; "a" and 5 give "a5".
 */
package strings;

public final class StringUtils {
    public static String concatWithInt(String first, int second) {
        return new StringBuffer().append(first).append(second).toString();
    }
}
