/*
 * A WebChromeClient whose progress and title callbacks only call the default handling and add no
 * behavior of their own.
 */
package app.ui.hilt

import android.webkit.WebChromeClient
import android.webkit.WebView

class PdfWebChromeClient : WebChromeClient() {

    override fun onProgressChanged(view: WebView, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
    }

    override fun onReceivedTitle(view: WebView, title: String) {
        super.onReceivedTitle(view, title)
    }

}
