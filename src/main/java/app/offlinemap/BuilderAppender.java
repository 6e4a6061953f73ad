/*
 * Appends an integer id, a separator string and content, in that order, to a caller-supplied
 * StringBuilder.
 */
package app.offlinemap;

public final class BuilderAppender {

    public static void appendFields(StringBuilder stringBuilder,
                                    int id,
                                    String comma,
                                    String content) {
        stringBuilder.append(id);
        stringBuilder.append(comma);
        stringBuilder.append(content);
    }
}
