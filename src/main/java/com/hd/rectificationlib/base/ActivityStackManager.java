/*
 * Keeps one process-wide stack of activities, newest last. Both pushing and reading first drop
 * activities that are finishing or destroyed, so getLastActivity returns the newest live one, or
 * null when none is left.
 */
package com.hd.rectificationlib.base;

import android.app.Activity;

import java.util.Iterator;
import java.util.Stack;

/** The module's screens, newest last; requests show their loading dialog over the newest. */
public class ActivityStackManager {

    private static final ActivityStackManager INSTANCE = new ActivityStackManager();
    private final Stack<Activity> activities = new Stack<>();

    public static ActivityStackManager getInstance() {
        return INSTANCE;
    }

    public void pushOneActivity(Activity activity) {
        removeGoneActivities();
        activities.add(activity);
    }

    public Activity getLastActivity() {
        removeGoneActivities();
        return activities.isEmpty() ? null : activities.lastElement();
    }

    private void removeGoneActivities() {
        // Removing through the iterator is what lets entries be dropped mid-walk without a
        // ConcurrentModificationException.
        for (Iterator<Activity> it = activities.iterator(); it.hasNext(); ) {
            Activity a = it.next();
            // Null entries fail this test and stay in the stack.
            if (a != null && (a.isFinishing() || a.isDestroyed())) {
                it.remove();
            }
        }
    }
}
