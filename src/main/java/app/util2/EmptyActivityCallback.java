/*
 * ActivityCallback whose constructor and onActivity do nothing. Its static volatile field holds
 * the main-thread scheduler that CoreUtil.mainThreadScheduler lazily creates.
 */
package app.util2;

import android.app.Activity;

import java.util.concurrent.ScheduledExecutorService;

import app.callback.ActivityCallback;

public class EmptyActivityCallback implements ActivityCallback {
    public EmptyActivityCallback(int i) {
    }

    @Override
    public void onActivity(Activity activity) {
    }
    public static volatile ScheduledExecutorService instance;
}
