/*
 * Mirrors the page's loading progress, from 0 to 100, into the binding's progress bar, and passes
 * each received page title to its WebFragment.
 */
package app.fragment;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import app.binding.base.ProgressWebBaseBinding;

public class WebChromeHandler extends WebChromeClient {
    public final ProgressWebBaseBinding binding;
    public final WebFragment host;

    public WebChromeHandler(WebFragment webFragment, ProgressWebBaseBinding progressWebBaseBinding) {
        this.host = webFragment;
        this.binding = progressWebBaseBinding;
    }

    @Override
    public void onProgressChanged(WebView webView, int i) {
        super.onProgressChanged(webView, i);
        this.binding.progressBar.setProgress(i);
    }

    @Override
    public void onReceivedTitle(WebView webView, String str) {
        super.onReceivedTitle(webView, str);
        // onTitleReceived is empty in WebFragment, so only subclasses that override it act on the
        // title.
        this.host.onTitleReceived(str);
    }
}
