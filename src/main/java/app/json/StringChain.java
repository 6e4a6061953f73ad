/*
 * Appends a then b to sb and returns handler's result on sb's whole text.
 */
package app.json;

public final class StringChain {
    public static int appendAndApply(StringBuilder sb, String a, String b, RecordOcrTypeVm.StringHandler handler) {
        sb.append(a);
        sb.append(b);
        return handler.handle(sb.toString());
    }
}
