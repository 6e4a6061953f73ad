/*
 * Stand-in for the Alipay SDK's statistics recorder (kept in the app under a renamed package; no
 * registry serves the SDK): errors are logged instead of being reported.
 */
package app.tracker;

import android.util.Log;

import app.track.TrackContext;

public final class Tracker {
    private Tracker() {
    }

    public static void trackError(TrackContext context, String category, String name, Throwable error) {
        Log.w("Tracker", category + "/" + name, error);
    }
}
