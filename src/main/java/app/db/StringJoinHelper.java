package app.db;

/**
 * Helper for string joining patterns
 */
public final class StringJoinHelper {
    
    /**
     * Appends a string and two characters and returns the builder's content
     */
    public static String appendAndJoin(StringBuilder builder, String str1, char c1, char c2) {
        builder.append(str1);
        builder.append(c1);
        builder.append(c2);
        // Returns the whole builder, not just the appended part: builder "a" with ("b", ',', ' ')
        // gives "ab, ".
        return builder.toString();
    }
}
