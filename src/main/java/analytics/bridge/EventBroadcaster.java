/*
 * Relays each configuration callback to every listener in a shared set, in the set's iteration
 * order.
 */
package analytics.bridge;

import java.util.concurrent.CopyOnWriteArraySet;

import org.json.JSONException;
import org.json.JSONObject;

import app.sdk.ConfigCallback;

// 事件广播器实现类
public class EventBroadcaster implements ConfigCallback{

    /**
     * Copy-on-write set: each loop walks a snapshot, so listeners added or removed mid-dispatch
     * take effect next call; equal listeners are stored once.
     */
    public final CopyOnWriteArraySet<ConfigCallback> listeners
            = new CopyOnWriteArraySet<>();


    @Override
    public void onHeaderReady(boolean enabled, String id, String key, String token, String ts, String cid, String url) throws JSONException {
        // A JSONException thrown by any listener leaves this loop, so later listeners miss that
        // header.
        for (ConfigCallback listener : listeners) {
            listener.onHeaderReady(enabled, id, key, token, ts, cid, url);
        }
    }

    @Override
    public void onFailed(String error, String message, String code) {
        for (ConfigCallback listener : listeners) {
            listener.onFailed(error, message, code);
        }
    }

    @Override
    public void onJsonResult(boolean enabled, JSONObject config) {
        for (ConfigCallback listener : listeners) {
            listener.onJsonResult(enabled, config);
        }
    }
}
