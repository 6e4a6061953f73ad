/*
 * Stand-in for the Aliyun phone-number one-tap login SDK (com.mobile.auth.gatewayauth, a vendor AAR
 * that no registry serves). The carrier gateway cannot be reached here, so one-tap login is
 * unavailable: getLoginToken answers through the listener's onTokenFailed.
 * A custom layout for the SDK's login page (kept, never inflated by the stand-in).
 */
package com.mobile.auth.gatewayauth;

import com.mobile.auth.gatewayauth.ui.AbstractPnsViewDelegate;

public class AuthRegisterXmlConfig {

    private final int layoutId;
    private final AbstractPnsViewDelegate delegate;

    private AuthRegisterXmlConfig(Builder builder) {
        this.layoutId = builder.layoutId;
        this.delegate = builder.delegate;
    }

    public int getLayoutId() {
        return layoutId;
    }

    public static class Builder {
        private int layoutId;
        private AbstractPnsViewDelegate delegate;

        public Builder setLayout(int layoutId, AbstractPnsViewDelegate delegate) {
            this.layoutId = layoutId;
            this.delegate = delegate;
            return this;
        }

        public AuthRegisterXmlConfig build() {
            return new AuthRegisterXmlConfig(this);
        }
    }
}
