/*
 * Deprecated callback that receives each JSON log payload for transformation.
 */
package app.sdk;

import org.json.JSONObject;

@Deprecated
public interface LegacyListener {
    void transformLog(JSONObject payload);
}
