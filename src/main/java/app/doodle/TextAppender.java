package app.doodle;

/**
 * Helper for StringBuilder substring patterns
 */
public final class TextAppender {
    
    /**
     * Appends substring + suffix to builder
     */
    public static void appendSubstring(String text, int start, int end, StringBuilder builder, String suffix) {
        // end is exclusive: ("hello", 1, 3, b, "!") appends "el!".
        builder.append(text.substring(start, end));
        builder.append(suffix);
    }
}
