/*
 * Stand-in for the ByteDance AppLog SDK's event base (not served): the common fields of a tracked
 * event and the entry points its subclasses (TerminateEvent) override.
 */
package analytics.bridge;

import android.content.ContentValues;

import java.util.ArrayList;
import java.util.List;

import logger.core.DefaultLogger;
import logger.core.Logger;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseEvent {
    public final List<String> tags = new ArrayList<String>();
    public long localTimeMs = System.currentTimeMillis();
    public long teaEventIndex;
    public String sessionId;
    public String datetime;
    public long userId;
    public String userUniqueId;
    public String userUniqueIdType;
    public String ssid;
    public String abSdkVersion;

    public Logger getLogger() {
        return DefaultLogger.getLogger();
    }

    public abstract BaseEvent fromJson(JSONObject jsonObject);

    public abstract List<String> getFilePaths();

    public abstract void fillFromJson(JSONObject jsonObject);

    public abstract void fillContentValues(ContentValues contentValues);

    public abstract String getDurationString();

    public abstract String getEventName();

    public abstract JSONObject toJson() throws JSONException;
}
