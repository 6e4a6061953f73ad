/*
 * Callback given an elapsed time in milliseconds together with a label.
 */
package app.sdk;

public interface TimedEventListener {
    void onTimed(long elapsedMs, String label);
}
