/*
 * Stand-in for the Alipay SDK's internal loading dialog (com.alipay.sdk.m.dialog.d, not served):
 * only the activity it belongs to, which the app finishes through it.
 */
package com.alipay.sdk.m.dialog;

import android.app.Activity;

public class d {

    public Activity OooO0oO;

    public d(Activity activity) {
        OooO0oO = activity;
    }
}
