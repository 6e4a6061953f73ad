/*
 * Stand-in for Tencent TBS (the X5 web engine SDK, com.tencent.smtt, which no registry serves). The
 * X5 core cannot be downloaded or loaded here: pages fall back to the platform android.webkit
 * WebView, as the real SDK does when its core is missing.
 * Download/install progress of the X5 core (never called by the stand-in).
 */
package com.tencent.smtt.sdk;

public interface TbsListener {
    void onDownloadFinish(int code);

    void onInstallFinish(int code);

    void onDownloadProgress(int progress);
}
