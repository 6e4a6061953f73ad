package sdk.trans.core.common.manager;

import android.app.Activity;

import java.util.Stack;

/** The translation module's stack of open activities; APP's lifecycle callbacks push and pop it. */
public class ActivityStack {
    private static ActivityStack instance;

    /** Created lazily by the first activity (see APP.onActivityCreated). */
    public static Stack<Activity> activities;

    public static synchronized ActivityStack getInstance() {
        if (instance == null) {
            instance = new ActivityStack();
        }
        return instance;
    }
}
