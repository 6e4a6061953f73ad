/*
 * Callback for the start, send and finish stages of a JSON exchange.
 */
package app.sdk;

import org.json.JSONObject;

public interface JsonListener {
    void onStart(JSONObject request);
    void onSend(JSONObject response);
    void onFinish(JSONObject errorOrNull);
}
