/*
 * A routed web fragment that reacts to page titles, JavaScript calls and load errors by posting
 * AgreeWebTask or AgreeWebAction work to the main thread. A load error falls back once to an
 * optional local path before the error view is shown.
 */
package com.zaltevio.recognize.ui.fragment

import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.webkit.JavascriptInterface
import com.alibaba.android.arouter.facade.annotation.Route
import app.binding.base.ProgressWebBaseBinding
import app.ui.hilt.AgreeWebAction
import app.ui.hilt.AgreeWebTask

@Route(path = "/app/AGREE_WEB")
class AgreeWebFragment : RCSuggestionFragment(){

    val mHandler : Handler by lazy {
        Handler(Looper.getMainLooper())
    }

    /**
     * Empty when the arguments hold no localPath, which turns the local fallback in onLoadError
     * off.
     */
    private val mLocalPath : String by lazy {
        arguments?.getString("localPath") ?: ""
    }

    override fun onTitleReceived(title : String?) {
        // Titles that start with http and the fixed tool-page title are ignored, so the current
        // title is kept.
        if (title?.startsWith("http") == true){
            return
        }
        if (title == "工具页面"){
            return
        }
        mHandler.post(AgreeWebTask(this, title, 1)
        )
    }
    /**
     * WebView calls JavaScript interface methods on a background thread, so the work is posted to
     * the main-looper handler.
     */
    @JavascriptInterface
    fun jsCloseWebViewActivity() {
        mHandler.post(AgreeWebAction(this, 0)
        )
    }

    @JavascriptInterface
    fun updateWebViewActivityTitle(title: String) {
        Log.d("zhangsan", "updateWebViewActivityTitle() called with: title = $title")
        mHandler.post(AgreeWebTask(this, title, 0)
        )
    }

    override fun onLoadError(errorCode: Int, errorDes: String?) {
        if (TextUtils.isEmpty(mLocalPath)) {
            showErrorView(errorCode, errorDes)
            loadFailed = true
            return
        }

        // Switches to the local path only once; if loading that path fails too, the error view is
        // shown instead of retrying it again.
        if (urlLiveData.value != mLocalPath) {
            urlLiveData.value = mLocalPath
            // fall back to the local page, loaded shortly after the url switch
            (binding as ProgressWebBaseBinding).webView.postDelayed(
                AgreeWebAction(this, 1), 200
            )
        } else {
            showErrorView(errorCode, errorDes)
            loadFailed = true
        }
    }
}
