/*
 * Stand-in for Tencent TBS (the X5 web engine SDK, com.tencent.smtt, which no registry serves). The
 * X5 core cannot be downloaded or loaded here: pages fall back to the platform android.webkit
 * WebView, as the real SDK does when its core is missing.
 * Log sink the app may replace; the stand-in writes nothing.
 */
package com.tencent.smtt.utils;

import android.content.Context;

public class TbsLogClient {

    public TbsLogClient(Context context) {
    }

    public void writeLog(String log) {
    }

    public void showLog(String log) {
    }

    public void writeLogToDisk() {
    }
}
