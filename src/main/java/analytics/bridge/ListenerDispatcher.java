/*
 * Forwards each timed callback to every registered listener. The copy-on-write set lets listeners
 * be added or removed while onTimed iterates, and ignores duplicates.
 */
package analytics.bridge;

import java.util.concurrent.CopyOnWriteArraySet;

import app.sdk.TimedEventListener;

public class ListenerDispatcher implements TimedEventListener {
    public final CopyOnWriteArraySet<TimedEventListener> listeners = new CopyOnWriteArraySet();


    @Override
    public void onTimed(long duration, String sessionId) {
        for (TimedEventListener listener : listeners) {
            listener.onTimed(duration, sessionId);
        }
    }
}
