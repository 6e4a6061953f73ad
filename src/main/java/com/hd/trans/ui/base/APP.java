/*
 * Application subclass that stores itself as a static context, keeps the shared ActivityStack in
 * step with activity creation and destruction through lifecycle callbacks, installs the crash
 * handler and builds TransInit with a theme colour. When the last tracked activity is destroyed it
 * calls TransInit.resetNlsClient, which builds a client only if none exists.
 */
package com.hd.trans.ui.base;

import sdk.trans.core.common.manager.ActivityStack;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;

import com.hd.trans.framework.tools.CrashHandler;

import java.util.Objects;
import java.util.Stack;

public class APP extends Application {
    public static Application instance;


    /**
     * Until onCreate has assigned instance, callers get whatever context TransInit holds, which
     * may still be null.
     */
    public static Context getContext() {
        if (instance == null) {
            return TransInit.getTransApplicationContext();
        } else {
            return instance;
        }
    }

    @Override
    public Resources getResources() {
        // A default Configuration is applied on every call, so user settings such as font scale
        // are replaced by the defaults (font scale 1) for these resources.
        Resources res = super.getResources();
        Configuration configuration = new Configuration();
        configuration.setToDefaults();
        res.updateConfiguration(configuration, res.getDisplayMetrics());
        return res;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        registerActivityLifecycleCallbacks(lifecycleCallbacks);
        CrashHandler.getInstance().init(this);

        // The Builder constructor stores the application context in TransInit; build then
        // initialises the language database and the NlsClient.
        TransInit.Builder(this)
                .setThemeColor("#FF0086FF")
                .build();
    }


    @Override
    public void onTerminate() {
        unregisterActivityLifecycleCallbacks(lifecycleCallbacks);
        super.onTerminate();
    }


    public Application.ActivityLifecycleCallbacks lifecycleCallbacks = new ActivityLifecycleCallbacks() {

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivityStarted(Activity activity) {

        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            Objects.requireNonNull(ActivityStack.getInstance());
            Stack<Activity> activities = ActivityStack.activities;
            // Removal is skipped for a missing or empty stack or a null activity, so a destroy
            // without a matching create changes nothing.
            if (activities != null && !activities.isEmpty() && activity != null) {
                ActivityStack.activities.remove(activity);
            }
            Objects.requireNonNull(ActivityStack.getInstance());
            Stack<Activity> remaining = ActivityStack.activities;
            // No activity left: make sure a speech client is available again
            if (remaining == null || remaining.isEmpty()) {
                TransInit.resetNlsClient();
            }
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            // The stack is created lazily on the first created activity, and each creation adds
            // the activity that the destroy handler later removes.
            Objects.requireNonNull(ActivityStack.getInstance());
            if (ActivityStack.activities == null) {
                ActivityStack.activities = new Stack<>();
            }
            ActivityStack.activities.add(activity);
        }


    };
}
