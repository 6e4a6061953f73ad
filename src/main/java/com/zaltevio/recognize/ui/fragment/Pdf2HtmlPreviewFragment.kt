package com.zaltevio.recognize.ui.fragment

import android.graphics.PixelFormat
import android.os.Bundle
import android.view.WindowManager
import android.webkit.WebSettings
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.activityViewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.zaltevio.recognize.R
import com.zaltevio.recognize.model.bean.RCOcrRecordBean
import com.zaltevio.recognize.ui.viewmodel.getRecordById
import app.common3.ShareHelper
import app.ui.binding.WebViewBinding
import app.ui.dialog.RenameRecordPopup
import app.ui.hilt.InjectableDataBindingFragment
import app.ui.hilt.PdfWebChromeClient
import app.ui.hilt.PdfWebViewClient
import app.ui.hilt.ResultListener
import app.scan.RouteNavigator

@Route(path = "/app/pdf2HtmlPreview")
class Pdf2HtmlPreviewFragment : InjectableDataBindingFragment<WebViewBinding>(), ResultListener {

    companion object {
        const val defaultIndex = 0
    }

    /**
     * Scoped to the hosting activity, so its LiveData and state are shared with other fragments of
     * that activity.
     */
    val viewModel by activityViewModels<Pdf2HtmlPreviewViewModel>()
    /**
     * Set from the arguments, then replaced whenever recordLiveData emits or a rename is
     * confirmed.
     */
    var ocrRecord: RCOcrRecordBean? = null

    override fun onPrimary() {
        RouteNavigator.navigate(baseActivity, "context", "/app/main", baseActivity)
    }

    override fun editName() {
        ocrRecord?.apply {
            // On confirm the title is refreshed from recordName.
            RenameRecordPopup(baseActivity, this, viewModel, onConfirm = {
                ocrRecord = this
                (binding as WebViewBinding).tvTitle.text = recordName
            }).dismissDelayed()
        }
    }

    override fun share() {
        ocrRecord?.apply {
            // The view model produces the file path asynchronously, and the callback passes it to
            // ShareHelper with the activity as context.
            viewModel.shareFile(this) { shareFilePath ->
                ShareHelper.shareFile(baseActivity, shareFilePath)
            }
        }
    }

    override fun initView(binding: WebViewBinding) {
        binding.setViewModel(this)
        with(binding.webView) {
            // Format and hardware acceleration are applied to the whole activity window, not only
            // the WebView.
            baseActivity.window.setFormat(PixelFormat.TRANSLUCENT)
            baseActivity.window.addFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED)
            with(settings) {
                allowFileAccess = true
                layoutAlgorithm = WebSettings.LayoutAlgorithm.NARROW_COLUMNS
                //支持页面缩放(双指放大、缩小)
                setSupportZoom(true)
                builtInZoomControls = true  //是否显示缩放按钮，默认false
                // Together with overview mode, the page is laid out at its own width and then
                // zoomed out to fit the screen.
                useWideViewPort = true
                //WebView是否使用多窗口
                setSupportMultipleWindows(false)
                domStorageEnabled = true
                javaScriptEnabled = true
                setGeolocationEnabled(true)
                //所有插件行为
                pluginState = WebSettings.PluginState.ON_DEMAND
                mediaPlaybackRequiresUserGesture = false // 自动播放音频
                setLoadWithOverviewMode(true) // 充满全屏
                // 隐藏放大缩小按钮
                displayZoomControls = false
            }

            webChromeClient = PdfWebChromeClient()
            webViewClient = PdfWebViewClient(this@Pdf2HtmlPreviewFragment)
        }

        observeViewModel(viewModel)
        // This is the only place getHtmlPath is started, so the page loads only after a record has
        // been emitted.
        observeLiveData(viewModel.recordLiveData) { record ->
            ocrRecord = record
            (this.binding as WebViewBinding).tvTitle.text = record.recordName
            viewModel.getHtmlPath(record)
        }
        observeLiveData(viewModel.htmlPath) { htmlFilePath ->
            htmlFilePath ?: return@observeLiveData
            viewModel.showLoading()
            binding.webView.loadUrl("file://$htmlFilePath")
        }

        // 记录最近打开过
        ocrRecord?.also {
            // Runs only if handleArguments supplied a record before initView, and looks it up
            // again by its id.
            viewModel.getRecordById(it.id, keepSign = false)
        }
    }

    override fun isFullScreen(): Boolean {
        RouteNavigator.navigate(baseActivity, "context", "/app/main", baseActivity)
        return true
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_pdf2html_preview
    }

    override fun handleArguments(args: Bundle) {
        // If the key is missing, ocrRecord becomes null.
        ocrRecord = args.getParcelable("paramOne")
    }

}
