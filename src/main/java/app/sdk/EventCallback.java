/*
 * Callback that receives an event name with its JSON parameters.
 */
package app.sdk;

import org.json.JSONObject;

public interface EventCallback {
    void onEvent(String event, JSONObject params);
}
