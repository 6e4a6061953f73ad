package com.hd.rectificationlib.util;

import com.hd.rectificationlib.config.AppConfig;

import java.util.Map;

public class ProjectUtil {

    private static final long MIN_CLICK_INTERVAL = 500L;
    private static long lastClickTime = 0L;

    /**
     * Adds the common request parameters (device id, app key, server-corrected time in seconds) to
     * the given map and returns it.
     */
    public static Map<String, Object> initParam(Map<String, Object> map) {
        map.put("deviceid", AppConfig.getDeviceId());
        map.put("appkey", AppConfig.getAppKey());
        map.put("timestamp", System.currentTimeMillis() / 1000 + AppConfig.getTimeDifference());
        return map;
    }

    /** False for a click that follows the previous accepted one within half a second. */
    public static boolean isNotFastClick() {
        long now = System.currentTimeMillis();
        if (now - lastClickTime < MIN_CLICK_INTERVAL) {
            return false;
        }
        lastClickTime = now;
        return true;
    }
}
