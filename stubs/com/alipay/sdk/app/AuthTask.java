/*
 * Stand-in for the Alipay SDK's sign-in task (com.alipay.sdk, a vendor AAR that no registry
 * serves): only the member the app's callback glue calls. No Alipay sign-in happens here.
 */
package com.alipay.sdk.app;

import android.app.Activity;

public class AuthTask {

    private final Activity activity;

    public AuthTask(Activity activity) {
        this.activity = activity;
    }

    /**
     * The SDK's "loading finished" hook for the given task: would hide its loading view; nothing
     * to do here.
     */
    public static void dismissLoading(AuthTask task) {
    }
}
