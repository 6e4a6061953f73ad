/*
 * Previews an OFD document by asking the activity-scoped view model to convert it to PDF and then
 * showing the converted file in the file viewer. initView attaches observers before it starts that
 * conversion. A conversion result goes through loadFile into the viewer. A failure flag swaps the
 * viewer for a footer that offers other apps. A posted record opens the result page and stops the
 * viewer. Clicks either navigate, share the original file, or start a PDF or image conversion,
 * which only proceeds for VIP users after checkVipAndConfigure passes.
 */
package com.zaltevio.recognize.ui.fragment

import app.scan.MultiCallbackListener
import com.zaltevio.recognize.ui.view.SuperFileView2
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.fragment.app.activityViewModels
import app.common3.EventTracker
import app.common3.ShareHelper
import app.common3.OcrTextConstants as VipEntranceInfo
import app.ui.binding.FileViewBinding
import app.ext.setVisibleOrGone
import app.nav.OcrRecordPostcard
import route.navigateToFragment
import app.scan.RouteNavigator
import app.settings.SettingsStore
import app.ui.hilt.OfdPreviewFragmentBase
import pdf.util.PdfUtils
import app.util6.FileUtils2
import com.alibaba.android.arouter.facade.annotation.Route
import com.zaltevio.recognize.R
import com.zaltevio.recognize.global.Config
import com.zaltevio.recognize.model.bean.RCOcrResultBean
import com.zaltevio.recognize.model.bean.RCOcrType
import com.zaltevio.recognize.router.RouterUtils
import com.zaltevio.recognize.utils.FileUtils
import com.zaltevio.recognize.utils.TbsInitializer
import java.io.File

@Route(path = "/app/OFD_PREVIEW")
class OfdPreviewFragment : OfdPreviewFragmentBase<FileViewBinding>() {
    companion object {
        private const val PARAM_FILE_PATH = "filePath"
    }

    private val viewModel: OfdPreviewViewModel by activityViewModels()
    /**
     * Falls back to an empty string when the argument is absent; every open, share and conversion
     * action below uses this value unchanged.
     */
    private val path by lazy { arguments?.getString(PARAM_FILE_PATH) ?: "" }

    override fun getLayoutId() = R.layout.fragment_ofd_preview

    override fun initView(dataBinding: FileViewBinding) {
        binding.setClickListener(this)
        binding.dateText.text = FileUtils2.getNameWithoutExtension(File(path))
        TbsInitializer.init(null)

        observeViewModel(viewModel)
        // Null results are ignored, so only a non-null conversion result reaches loadFile.
        observeLiveData(viewModel.ocrResult) { result -> result?.let { loadFile(it) } }
        observeLiveData(viewModel.previewFailed) {
            if (it) showOpenByOtherView()
        }
        observeLiveData(viewModel.ocrRecord) {
            val activity = baseActivity
            // 跳转ofd结果页面
            OcrRecordPostcard.buildRecordPostcard(
                it,
                navigateToFragment("/app/quickTransformResult"),
                "paramOne",
                "isToOtherInMain",
                true
            ).navigation(activity)
            // The viewer is stopped only after navigation to the result page has been requested.
            binding.fileView.stop()
            Log.d("qianjujun_OfdPreviewFragment", "stop called")
        }
        // The conversion is requested only after all observers are attached, so its outcome
        // reaches the handlers above.
        viewModel.convertOfd2PdfForPreview(path)
    }

    /**
     * 显示不支持预览，请从其它应用打开的view
     */
    fun showOpenByOtherView() {
        // The footer replaces the viewer and shows the original file's name, offering to open it
        // elsewhere.
        binding.footerLayout.setVisibleOrGone(true)
        binding.fileView.setVisibleOrGone(false)
        binding.nameText.text = FileUtils.getFileName(path)
        binding.helpIcon.setImageResource(R.mipmap.icon_ofd_open_by_other)
    }

    /**
     * 检查VIP，非会员则跳转开通会员界面
     */
    private fun checkVipAndConfigure(type: RCOcrType): Boolean {
        // For a non-VIP user this records the requested type, tags the entrance, opens the
        // membership page and returns false, so the caller skips the conversion. For example,
        // OFD2Image gives the entrance "OFD阅读-转图片", and any other type ends in "转PDF".
        if (!SettingsStore.user.isVip()) {
            Config.setCurrentOcrType(type)
            var entrance = "OFD阅读-${if (type == RCOcrType.OFD2Image) "转图片" else "转PDF"}"
            val activity = baseActivity
            VipEntranceInfo.entrance = entrance
            VipEntranceInfo.subEntrance = ""
            if (!TextUtils.isEmpty(VipEntranceInfo.entrance)) {
                EventTracker.trackCashier("页面收银台", VipEntranceInfo.entrance, VipEntranceInfo.extraInfo)
            }
            RouteNavigator.navigate("/app/vipBlueForever", "showUpgrade", false, "showdialog", true, activity)
            return false
        }
        return true
    }

    private fun loadFile(ocrResult: RCOcrResultBean) {
        // A result without a download path shows a failure toast and leaves the screen.
        val downloadFilePath = ocrResult.downloadFile ?: run {
            PdfUtils.showToastResId(R.string.ofd_conversion_failed)
            baseActivity.onBackPressed()
            return
        }
        // A missing file on disk is silently skipped, leaving the viewer empty.
        val file = File(downloadFilePath).takeIf { it.exists() }
        file?.let {
            binding.fileView.display(it, MultiCallbackListener(this))
        }
    }

    override fun onResume() {
        super.onResume()
        val ocrResult = viewModel.ocrResult.value
        // 重新加载文件
        if (ocrResult != null && binding.fileView.tbsReader == null) {
            loadFile(ocrResult)
            Log.d("qianjujun_OfdPreviewFragment", "start() called")
        }
    }

    override fun onViewClick(view: View) {
        when (view) {
            binding.closeIcon -> baseActivity.onBackPressed()
            binding.backIcon -> { // 打开首页
                val activity = baseActivity
                RouteNavigator.navigate(activity, "context", "/app/main", activity)
            }
            binding.sizeText -> { // 从其它应用打开
                try {
                    val file = File(path)
                    FileUtils.openFile(baseActivity, file)
                } catch (e: Exception) {
                    PdfUtils.showToast("没有可以打开此文件的应用")
                }
            }

            binding.leftText -> { // 转成PDF
                if (checkVipAndConfigure(RCOcrType.OFD2PDF)) {
                    // PDF conversion first runs the view model's conversion and opens the
                    // quick-transform page in its callback. Image conversion opens that page
                    // directly.
                    viewModel.convertOfd2Pdf {
                        RouterUtils.openQuickTransform(baseActivity, RCOcrType.OFD2PDF, path)
                    }
                }
            }

            binding.titleText -> { // 转图片
                if (checkVipAndConfigure(RCOcrType.OFD2Image)) {
                    RouterUtils.openQuickTransform(baseActivity, RCOcrType.OFD2Image, path)
                }
            }

            // Shares the original OFD path, not the converted file.
            binding.rightText -> ShareHelper.shareFile(baseActivity, path)
        }
    }
}
