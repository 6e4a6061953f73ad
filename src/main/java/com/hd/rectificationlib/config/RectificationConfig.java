package com.hd.rectificationlib.config;

import android.content.Context;

/**
 * Entry of the profile-editing module: the host app hands over the login type, the server base url
 * and the signed-in account before it opens RectificationEditDataActivity. Values go to AppConfig.
 */
public class RectificationConfig {

    public enum LoginType {
        PHONE_NUMBER,
        WE_CHAT
    }

    private final Context context;

    private RectificationConfig(Context context) {
        this.context = context;
    }

    public static RectificationConfig from(Context context) {
        return new RectificationConfig(context);
    }

    public RectificationConfig setLoginType(LoginType loginType) {
        AppConfig.setLoginType(loginType);
        return this;
    }

    public RectificationConfig setUrlHttpBase(String baseUrl) {
        AppConfig.setUrlHttpBase(baseUrl);
        return this;
    }

    /**
     * The device id, the app key, the user token and the account name, sent with every request.
     */
    public RectificationConfig setParam(String deviceId, String appKey, String userToken, String account) {
        AppConfig.setDeviceId(deviceId);
        AppConfig.setAppKey(appKey);
        AppConfig.setUserToken(userToken);
        AppConfig.setAccount(account);
        return this;
    }

    public RectificationConfig setThemeColor(int color) {
        AppConfig.setThemeColor(color);
        return this;
    }
}
