/*
 * Stand-in for the Aliyun phone-number one-tap login SDK (com.mobile.auth.gatewayauth, a vendor AAR
 * that no registry serves). The carrier gateway cannot be reached here, so one-tap login is
 * unavailable: getLoginToken answers through the listener's onTokenFailed.
 * Activity results of the SDK's login page (never shown by the stand-in).
 */
package com.mobile.auth.gatewayauth;

import android.content.Intent;

public interface ActivityResultListener {
    void onActivityResult(int requestCode, int resultCode, Intent data);
}
