/*
 * Stand-in for the Alipay SDK's internal loading dialog (com.alipay.sdk.m.dialog, not served; its
 * shipped name is obfuscated, so this one is a plain name): only the activity it belongs to, which
 * the app finishes through it.
 */
package com.alipay.sdk.m.dialog;

import android.app.Activity;

public class LoadingDialog {

    public Activity activity;

    public LoadingDialog(Activity activity) {
        this.activity = activity;
    }
}
