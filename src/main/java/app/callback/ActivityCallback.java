package app.callback;

import android.app.Activity;

/** Receives an activity (EmptyActivityCallback is the one that ignores it). */
public interface ActivityCallback {
    void onActivity(Activity activity);
}
