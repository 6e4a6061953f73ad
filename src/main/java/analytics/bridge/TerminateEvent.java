/*
 * Represents a terminate event that can only be written out: its JSON and ContentValues readers
 * just log "Not allowed" at level 4 and change nothing. toJson turns its millisecond times into
 * whole seconds and adds the user, id, version and session-change fields only when they are set.
 */
package analytics.bridge;

import android.content.ContentValues;
import android.text.TextUtils;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class TerminateEvent extends BaseEvent {
    public long stopTimestamp; // 毫秒
    /**
     * Kept in milliseconds; getDurationString returns it unchanged, while toJson divides it by
     * 1000.
     */
    public long durationMs;
    public String originalSessionId;

    @Override
    public BaseEvent fromJson(JSONObject jsonObject) {
        getLogger().logWithTags(4, tags, "Not allowed");
        return this;
    }

    @Override
    public List<String> getFilePaths() {
        return null;
    }

    @Override
    public void fillFromJson(JSONObject jSONObject) {
        getLogger().logWithTags(4, tags, "Not allowed");
    }

    @Override
    public void fillContentValues(ContentValues contentValues) {
        getLogger().logWithTags(4, tags, "Not allowed");
    }

    @Override
    public String getDurationString() {
        return String.valueOf(this.durationMs);
    }

    @Override
    public String getEventName() {
        return "terminate";
    }

    @Override
    public JSONObject toJson() throws JSONException {
        JSONObject jSONObject = new JSONObject();
        jSONObject.put("local_time_ms", this.localTimeMs);
        jSONObject.put("tea_event_index", this.teaEventIndex);
        jSONObject.put("session_id", this.sessionId);
        // Integer division truncates, so 1999 ms becomes 1.
        jSONObject.put("stop_timestamp", this.stopTimestamp / 1000);
        jSONObject.put("duration", this.durationMs / 1000);
        jSONObject.put("datetime", this.datetime);
        if (this.userId > 0) {
            jSONObject.put("user_id", this.userId);
        }
        // An empty id is written as JSONObject.NULL, which keeps the key with a null value instead
        // of dropping it.
        jSONObject.put("user_unique_id", TextUtils.isEmpty(this.userUniqueId) ? JSONObject.NULL : this.userUniqueId);
        if (!TextUtils.isEmpty(this.userUniqueIdType)) {
            jSONObject.put("$user_unique_id_type", this.userUniqueIdType);
        }
        if (!TextUtils.isEmpty(this.ssid)) {
            jSONObject.put("ssid", this.ssid);
        }
        if (!TextUtils.isEmpty(this.abSdkVersion)) {
            jSONObject.put("ab_sdk_version", this.abSdkVersion);
        }
        // uuid_changed is set whenever an original session id exists; original_session_id is added
        // only when it differs from the current session id.
        if (!TextUtils.isEmpty(this.originalSessionId)) {
            jSONObject.put("uuid_changed", true);
            if (!TextUtils.equals(this.originalSessionId, this.sessionId)) {
                jSONObject.put("original_session_id", this.originalSessionId);
            }
        }
        return jSONObject;
    }

}
