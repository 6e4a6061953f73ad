/*
 * Stand-in for the Aliyun phone-number one-tap login SDK (com.mobile.auth.gatewayauth, a vendor AAR
 * that no registry serves). The carrier gateway cannot be reached here, so one-tap login is
 * unavailable: getLoginToken answers through the listener's onTokenFailed.
 * Base of the delegate that fills a custom login-page layout; the stand-in never inflates one.
 */
package com.mobile.auth.gatewayauth.ui;

import android.content.Context;
import android.view.View;

public abstract class AbstractPnsViewDelegate {

    private View rootView;

    public abstract void onViewCreated(View view);

    public View getRootView() {
        return rootView;
    }

    public void setRootView(View rootView) {
        this.rootView = rootView;
    }

    public Context getContext() {
        return rootView == null ? null : rootView.getContext();
    }

    public View findViewById(int id) {
        return rootView == null ? null : rootView.findViewById(id);
    }
}
