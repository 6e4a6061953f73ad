/*
 * Stand-in for the Aliyun phone-number one-tap login SDK (com.mobile.auth.gatewayauth, a vendor AAR
 * that no registry serves). The carrier gateway cannot be reached here, so one-tap login is
 * unavailable: getLoginToken answers through the listener's onTokenFailed.
 * This is the listener the app implements.
 */
package com.mobile.auth.gatewayauth;

public interface TokenResultListener {
    /** ret: a JSON TokenRet (code, msg, token). */
    void onTokenSuccess(String ret);

    /** ret: a JSON TokenRet (code, msg). */
    void onTokenFailed(String ret);
}
