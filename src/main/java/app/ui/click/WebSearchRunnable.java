/*
 * Handles fetched URL content for the web screen. Null or empty text ends loading and shows an
 * empty-content toast. Any other text is cached under the callback's key and then loaded into the
 * activity. It must run on the main thread, since it touches views.
 */
package app.ui.click;

import android.text.TextUtils;

import app.util4.ToastHelper;
import com.hd.trans.ui.activity.WebHomeActivity;

public class WebSearchRunnable implements Runnable {
    public final WebHomeActivity.UrlContentCallback parent;
    public final String text;

    public WebSearchRunnable(WebHomeActivity.UrlContentCallback parent, String text) {
        this.parent = parent;
        this.text = text;
    }

    @Override
    public void run() {
        // TextUtils.isEmpty treats null and "" alike, so neither is cached or loaded.
        if (TextUtils.isEmpty(text)) {
            parent.activity.hideLoading();
            ToastHelper.showPlainToast("查找网址内容为空");
            return;
        }
        // Cache the fetched content under the requested key before loading it
        parent.activity.urlCache.put(parent.key, text);
        parent.activity.loadUrl(text);
    }
}
