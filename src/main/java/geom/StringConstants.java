/*
 * Two mutable static strings, shared process-wide and reassignable by any caller.
 */
package geom;

public class StringConstants {
    public static String label = "";

    public static String tag = "";
}
