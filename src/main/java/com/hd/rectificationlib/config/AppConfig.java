/*
 * Process-wide static configuration: RectificationConfig writes these fields, and the module's
 * screens and requests read them through the getters. Nothing is persisted, so every value falls
 * back to its default (empty strings, PHONE_NUMBER, white, zero) when the process restarts.
 * Setters store what they are given, null included, and the getters hand it back unchanged.
 */
package com.hd.rectificationlib.config;

/**
 * What the profile-editing module was configured with (see RectificationConfig), read by its
 * screens and requests.
 */
public class AppConfig {

    /**
     * Empty until setUrlHttpBase runs, so requests built before configuration use an empty base
     * url.
     */
    private static String baseUrl = "";
    private static String deviceId = "";
    private static String appKey = "";
    private static String userToken = "";
    private static String account = "";
    /**
     * The login type stays PHONE_NUMBER unless the host picks another.
     */
    private static RectificationConfig.LoginType loginType = RectificationConfig.LoginType.PHONE_NUMBER;
    /** Toolbar colour of the editing screen; white unless the host sets one. */
    private static int themeColor = 0xFFFFFFFF;
    /** Server UTC seconds minus local seconds, from getUTCTime. */
    private static long timeDifference = 0L;

    public static String getBaseUrl() {
        return baseUrl;
    }

    public static void setUrlHttpBase(String url) {
        baseUrl = url;
    }

    public static String getDeviceId() {
        return deviceId;
    }

    public static void setDeviceId(String id) {
        deviceId = id;
    }

    public static String getAppKey() {
        return appKey;
    }

    public static void setAppKey(String key) {
        appKey = key;
    }

    public static String getUserToken() {
        return userToken;
    }

    public static void setUserToken(String token) {
        userToken = token;
    }

    public static String getAccount() {
        return account;
    }

    public static void setAccount(String name) {
        account = name;
    }

    public static RectificationConfig.LoginType getLoginType() {
        return loginType;
    }

    public static void setLoginType(RectificationConfig.LoginType type) {
        loginType = type;
    }

    public static int getThemeColor() {
        return themeColor;
    }

    public static void setThemeColor(int color) {
        themeColor = color;
    }

    public static long getTimeDifference() {
        return timeDifference;
    }

    /**
     * With a difference of 3 and a local clock at 1000 s, ProjectUtil.initParam sends timestamp
     * 1003.
     */
    public static void setTimeDifference(long difference) {
        timeDifference = difference;
    }
}
