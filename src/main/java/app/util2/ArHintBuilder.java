package app.util2;

/**
 * Builds the AR install hint: the text before the service name, the name, and the text after.
 */
public final class ArHintBuilder {
    public static String build(String before, String name, String after) {
        StringBuilder sb = new StringBuilder();
        TextAppendUtil.append(sb, before, name, after);
        return sb.toString();
    }
}
