/*
 * Relays start, event, send and finish notifications to every listener in one shared set.
 */
package analytics.bridge;

import java.util.concurrent.CopyOnWriteArraySet;

import org.json.JSONObject;

import app.sdk.EventCallback;
import app.sdk.JsonListener;

public class JsonEventBroadcaster implements EventCallback, JsonListener {
    /**
     * Typed as Object, so each method casts: every listener must implement both JsonListener and
     * EventCallback.
     */
    public final CopyOnWriteArraySet<Object> listeners = new CopyOnWriteArraySet<>();

    @Override
    public void onStart(JSONObject event) {
        // A listener lacking the cast interface throws ClassCastException here, halting delivery
        // to those after it.
        for (Object listener : listeners) {
            ((JsonListener) listener).onStart(event);
        }
    }

    @Override
    public void onEvent(String eventName, JSONObject params) {
        for (Object listener : listeners) {
            ((EventCallback) listener).onEvent(eventName, params);
        }
    }

    @Override
    public void onSend(JSONObject sendResult) {
        for (Object listener : listeners) {
            ((JsonListener) listener).onSend(sendResult);
        }
    }

    @Override
    public void onFinish(JSONObject sendResult) {
        for (Object listener : listeners) {
            ((JsonListener) listener).onFinish(sendResult);
        }
    }
}
