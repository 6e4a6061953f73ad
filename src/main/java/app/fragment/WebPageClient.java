/*
 * Ties page loading to its WebFragment. When a page starts, it shows the progress bar and hides
 * the soft keyboard. It passes errors to the fragment, and when the page finishes it either shows
 * the error view or removes an old one, then hides the progress bar.
 */
package app.fragment;

import app.util2.CoreUtil;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;
import com.zaltevio.frame.views.stateview.StateView;

import app.binding.base.ProgressWebBaseBinding;

public class WebPageClient extends WebViewClient {
    public final WebFragment host;

    public WebPageClient(WebFragment webFragment) {
        this.host = webFragment;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
        // Returning false lets the WebView load the request itself.
        return false;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String str) {
        // This older overload loads the URL itself and reports it to JSHookAop, then returns true
        // so the WebView does not load it a second time.
        webView.loadUrl(str);
        JSHookAop.loadUrl(webView, str);
        return true;
    }

    @Override
    public void onReceivedError(WebView webView, int i, String str, String str2) {
        super.onReceivedError(webView, i, str, str2);
        // The error code and description go to the fragment, which shows the error view and sets
        // loadFailed.
        this.host.onLoadError(i, str);
    }

    @Override
    public void onPageStarted(WebView webView, String str, Bitmap bitmap) {
        super.onPageStarted(webView, str, bitmap);
        // Reset here so that an error from the previous page does not mark this one as failed.
        this.host.loadFailed = false;
        ((ProgressWebBaseBinding) this.host.binding).progressBar.setVisibility(View.VISIBLE);
        CoreUtil.hideSoftInputForActivity(this.host.getBaseActivity());
    }

    @Override
    public void onPageFinished(WebView webView, String str) {
        super.onPageFinished(webView, str);
        WebFragment webFragment = this.host;
        if (webFragment.loadFailed) {
            // If onLoadError already created the error view, showErrorView reuses it, so that view
            // keeps its earlier code and message, not 1 and this text.
            webFragment.showErrorView(1, "加载错误");
        } else {
            // remove a previously shown error view
            StateView stateView = webFragment.stateView;
            View errorView = stateView.errorView;
            if (errorView != null) {
                stateView.removeView(errorView);
                stateView.errorView = null;
            }
        }
        ((ProgressWebBaseBinding) this.host.binding).progressBar.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
        // The default WebViewClient handling cancels the load when there is an SSL error.
        super.onReceivedSslError(webView, sslErrorHandler, sslError);
    }
}
