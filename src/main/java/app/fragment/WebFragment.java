/*
 * Shows a URL from the fragment arguments in a WebView with a progress bar. handleArguments stores
 * the url. Once the binding is ready, onBindingReady configures the WebView, installs the chrome
 * and page clients and a JavaScript bridge, and posts the stored url to urlLiveData, whose
 * observer loads it. WebPageClient reports load errors through onLoadError and reads loadFailed
 * when the page finishes to decide whether to show or clear the error view.
 */
package app.fragment;

import android.annotation.SuppressLint;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.zaltevio.frame.R;
import com.zaltevio.frame.base.BetterBaseActivity;

import kotlin.jvm.internal.Intrinsics;

import app.binding.base.ProgressWebBaseBinding;

import app.ui.hilt.SoftKeyboardHeightHelper;

public class WebFragment extends BindingFragment {
    public static final int DEFAULT_CODE = 0;
    /**
     * Every value set here is loaded in the WebView, but only while this fragment's lifecycle is
     * active.
     */
    public MutableLiveData<String> urlLiveData = new MutableLiveData();
    /**
     * Shared with WebPageClient: cleared when a page starts, set on an error, and read when the
     * page finishes.
     */
    public boolean loadFailed;

    public String url;

    public int getLayoutId() {
        return R.layout.better_fragment_web;
    }

    public void onLoadError(int i, String str) {
        // Shows the error view straight away; loadFailed also makes onPageFinished show it again,
        // not remove it.
        showErrorView(i, str);
        this.loadFailed = true;
    }

    @Override
    @SuppressLint("SetJavaScriptEnabled")
    public void onBindingReady(ViewDataBinding viewDataBinding) {
        ProgressWebBaseBinding progressWebBaseBinding = (ProgressWebBaseBinding) viewDataBinding;
        // These two calls change the whole hosting activity's window, not just this fragment.
        getBaseActivity().getWindow().setFormat(PixelFormat.TRANSLUCENT);
        getBaseActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        WebSettings settings = progressWebBaseBinding.webView.getSettings();
        // Pages are loaded from the network rather than the cache.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setAllowFileAccess(true);
        // Fixed at 100 percent, so the system font scale does not enlarge the page text.
        settings.setTextZoom(100);
        settings.setSupportZoom(false);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
        settings.setBuiltInZoomControls(true);
        settings.setUseWideViewPort(true);
        settings.setSupportMultipleWindows(false);
        settings.setDomStorageEnabled(true);
        settings.setJavaScriptEnabled(true);
        settings.setGeolocationEnabled(true);
        settings.setPluginState(WebSettings.PluginState.ON_DEMAND);
        settings.setMediaPlaybackRequiresUserGesture(false);
        settings.setSupportMultipleWindows(false);
        // Secure pages may not load resources over plain HTTP.
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        settings.setLoadWithOverviewMode(true);
        CookieManager.getInstance().setAcceptCookie(true);
        CookieManager.getInstance().setAcceptThirdPartyCookies(progressWebBaseBinding.webView, true);
        progressWebBaseBinding.webView.setWebChromeClient(new WebChromeHandler(this, progressWebBaseBinding));
        // Exposes this fragment's @JavascriptInterface methods to page scripts under the name
        // android, as in android.toNativePage(...).
        progressWebBaseBinding.webView.addJavascriptInterface(this, "android");
        progressWebBaseBinding.webView.setWebViewClient(new WebPageClient(this));
        // LiveData delivers values on the main thread, which is the thread WebView.loadUrl needs.
        this.urlLiveData.observe(this, progressWebBaseBinding.webView::loadUrl);
        if (!TextUtils.isEmpty(this.url)) {
            // postValue delivers on a later pass of the main thread. A null or empty url posts
            // nothing, so the WebView stays blank.
            this.urlLiveData.postValue(this.url);
        }
    }

    @Override
    public void handleArguments(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "args");
        // Returns null if the bundle has no url key.
        this.url = bundle.getString("url");
    }

    public void onStart() {
        super.onStart();
    }

    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        BetterBaseActivity betterBaseActivity = getBaseActivity();
        Intrinsics.checkNotNullExpressionValue(betterBaseActivity, "activity");
        new SoftKeyboardHeightHelper(betterBaseActivity);
    }

    public void onTitleReceived(String str) {
    }

    @JavascriptInterface
    public void toNativePage(String str, String str2) {
    }
}
