/*
 * Stand-in for the Aliyun phone-number one-tap login SDK (com.mobile.auth.gatewayauth, a vendor AAR
 * that no registry serves). The carrier gateway cannot be reached here, so one-tap login is
 * unavailable: getLoginToken answers through the listener's onTokenFailed.
 * Configuration calls are accepted and kept; no login page is ever shown.
 */
package com.mobile.auth.gatewayauth;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.mobile.auth.gatewayauth.model.TokenRet;

import java.util.ArrayList;
import java.util.List;

public class PhoneNumberAuthHelper {

    /** SDK code: the device environment does not support one-tap login. */
    public static final String CODE_ENV_CHECK_FAIL = "600024";

    private static PhoneNumberAuthHelper instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<AuthRegisterXmlConfig> xmlConfigs = new ArrayList<>();
    private TokenResultListener listener;
    private AuthUIConfig uiConfig;
    private AuthUIControlClickListener uiClickListener;
    private ActivityResultListener activityResultListener;
    private String sdkInfo;

    private PhoneNumberAuthHelper() {
    }

    public static synchronized PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        if (instance == null) {
            instance = new PhoneNumberAuthHelper();
        }
        instance.listener = listener;
        return instance;
    }

    public void setAuthListener(TokenResultListener listener) {
        this.listener = listener;
    }

    public void setAuthSDKInfo(String secretInfo) {
        this.sdkInfo = secretInfo;
    }

    public void setAuthUIConfig(AuthUIConfig config) {
        this.uiConfig = config;
    }

    public void addAuthRegisterXmlConfig(AuthRegisterXmlConfig config) {
        xmlConfigs.add(config);
    }

    public void removeAuthRegisterXmlConfig() {
        xmlConfigs.clear();
    }

    public void removeAuthRegisterViewConfig() {
    }

    public void setUIClickListener(AuthUIControlClickListener listener) {
        this.uiClickListener = listener;
    }

    public void setActivityResultListener(ActivityResultListener listener) {
        this.activityResultListener = listener;
    }

    /** One-tap login is unavailable here: answers onTokenFailed on the main thread. */
    public void getLoginToken(Context context, int timeoutMillis) {
        final TokenResultListener target = listener;
        if (target == null) {
            return;
        }
        final TokenRet ret = new TokenRet();
        ret.setCode(CODE_ENV_CHECK_FAIL);
        ret.setMsg("one-tap login is not available on this device");
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                target.onTokenFailed(ret.toJsonString());
            }
        });
    }

    public void quitLoginPage() {
    }

    public void hideLoginLoading() {
    }
}
