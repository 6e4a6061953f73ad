/*
 * Connects a web view to Pdf2HtmlPreviewFragment. When a page starts loading, the keyboard is
 * hidden. A load error shows the fragment's error view with the code and description, and a
 * finished page hides the view model's loading state. URL loading keeps the default handling.
 */
package app.ui.hilt

import android.graphics.Bitmap
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import util.StringUtils
import com.zaltevio.recognize.ui.fragment.Pdf2HtmlPreviewFragment

class PdfWebViewClient(
    val fragment: Pdf2HtmlPreviewFragment
) : WebViewClient() {

    override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        StringUtils.hideKeyboardForActivity(fragment.baseActivity)
    }

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        return super.shouldOverrideUrlLoading(view, request)
    }

    //判断网页加载是否错误
    override fun onReceivedError(
        view: WebView, errorCode: Int,
        description: String, failingUrl: String
    ) {
        super.onReceivedError(view, errorCode, description, failingUrl)
        // The error view gets the code and description exactly as WebView reports them, after the
        // default handling runs.
        fragment.showErrorView(errorCode, description)
    }

    //网页加载完成
    override fun onPageFinished(view: WebView, url: String) {
        //加载成功
        fragment.viewModel.hideLoading()
        super.onPageFinished(view, url)
    }


}
