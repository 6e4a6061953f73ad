/*
 * Callback for header results: onHeaderReady gets identifiers with a changed flag and may throw
 * JSONException, onFailed reports stage, url and message.
 */
package app.sdk;

import org.json.JSONException;
import org.json.JSONObject;

public interface ConfigCallback {
    void onHeaderReady(boolean changed,
                       String deviceId,
                       String installId,
                       String senderTag,
                       String userUniqueId,
                       String launchMode,
                       String reason) throws JSONException;

    void onFailed(String stage, String url, String message);

    void onJsonResult(boolean changed, JSONObject payload);
}
