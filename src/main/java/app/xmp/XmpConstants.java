package app.xmp;

import java.util.TimeZone;

public final class XmpConstants {
    /**
     * Assigned in the static block, so it is not a compile-time constant.
     */
    public static final int NONE;

    static {
        NONE = 0;
        // The looked-up time zone is not kept
        TimeZone.getTimeZone("UTC");
    }
}
