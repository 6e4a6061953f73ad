package analytics.bridge;

/** String helpers of the analytics agent (AppConfig2.getDbName). */
public final class StringUtils {
    private StringUtils() {
    }

    /** The app id as the prefix of the agent's database file name; "" for none. */
    public static String toDbNamePrefix(String appId) {
        return appId == null ? "" : appId;
    }
}
