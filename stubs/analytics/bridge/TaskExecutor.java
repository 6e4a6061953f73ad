/*
 * Stand-in for a ByteDance AppLog / ads-convert SDK internal (not served): the base of the
 * parameter beans that the SDK writes to and reads from JSON (ClickTrackParams, DeepLinkParams).
 */
package analytics.bridge;

import org.json.JSONObject;

public abstract class TaskExecutor {

    public abstract JSONObject toJson();

    public abstract void fromJson(JSONObject json);
}
