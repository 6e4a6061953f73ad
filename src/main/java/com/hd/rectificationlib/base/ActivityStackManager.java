package com.hd.rectificationlib.base;

import android.app.Activity;

import java.util.Stack;

/** The module's screens, newest last; requests show their loading dialog over the newest. */
public class ActivityStackManager {

    private static final ActivityStackManager INSTANCE = new ActivityStackManager();
    private final Stack<Activity> activities = new Stack<>();

    public static ActivityStackManager getInstance() {
        return INSTANCE;
    }

    public void pushOneActivity(Activity activity) {
        activities.add(activity);
    }

    public Activity getLastActivity() {
        return activities.isEmpty() ? null : activities.lastElement();
    }
}
