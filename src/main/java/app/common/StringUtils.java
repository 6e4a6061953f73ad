package app.common;

/**
 * String checks of the device-id and preference helpers (app.device2, app.prefs).
 */
public final class StringUtils {

    private StringUtils() {
    }

    /** True for null, "" and text of whitespace only. */
    public static boolean isBlank(String str) {
        if (str == null) {
            return true;
        }
        for (int i = 0; i < str.length(); i++) {
            if (!Character.isWhitespace(str.charAt(i))) {
                return false;
            }
        }
        return true;
    }
}
