/*
 * Stand-in for the Sensors Analytics SDK (H5 bridge): hook woven in after WebView.loadUrl to
 * attach the SDK's JavaScript bridge. Analytics is not part of this build: a no-op (the page is
 * loaded by the original loadUrl call beside it).
 */
package com.sensorsdata.analytics.android.sdk.jsbridge;

import android.view.View;

public class JSHookAop {

    private JSHookAop() {
    }

    public static void loadUrl(View webView, String url) {
    }
}
