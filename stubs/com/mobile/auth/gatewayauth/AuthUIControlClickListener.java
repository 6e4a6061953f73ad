/*
 * Stand-in for the Aliyun phone-number one-tap login SDK (com.mobile.auth.gatewayauth, a vendor AAR
 * that no registry serves). The carrier gateway cannot be reached here, so one-tap login is
 * unavailable: getLoginToken answers through the listener's onTokenFailed.
 * Clicks on the SDK's login page (never shown by the stand-in).
 */
package com.mobile.auth.gatewayauth;

import android.content.Context;

public interface AuthUIControlClickListener {
    void onClick(String code, Context context, String jsonString);
}
