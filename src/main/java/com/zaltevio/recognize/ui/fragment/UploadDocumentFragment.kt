/*
 * Shows the start page of one recognition or translation flow, chosen by the RCOcrType passed in
 * the fragment's arguments, and lets the user pick languages and then a file or video. initView
 * sets which language views and hint texts appear for that type and observes the source and target
 * LiveData of the activity-scoped view model. The PageCallback handlers write new languages into
 * that model's mutable LiveData, and the observers refresh the labels. startUpload reads the
 * current languages and hands them, with the type, to the router.
 */
package com.zaltevio.recognize.ui.fragment

import android.graphics.Color
import android.text.TextUtils
import androidx.fragment.app.activityViewModels
import app.ui.hilt.Hilt_UploadDocumentFragment
import app.ui.hilt.PageCallback
import com.alibaba.android.arouter.facade.annotation.Route
import com.zaltevio.recognize.R
import com.zaltevio.recognize.global.Config
import com.zaltevio.recognize.model.bean.RCOcrType
import com.zaltevio.recognize.model.bean.RCOcrType.DocumentsTranslate
import com.zaltevio.recognize.model.bean.RCOcrType.ExcelTranslate
import com.zaltevio.recognize.model.bean.RCOcrType.ImportAudio2Text
import com.zaltevio.recognize.model.bean.RCOcrType.ImportAudio2Translate
import com.zaltevio.recognize.model.bean.RCOcrType.PPTTranslate
import com.zaltevio.recognize.model.bean.RCOcrType.PdfTranslate
import com.zaltevio.recognize.model.bean.RCOcrType.TXTTranslate
import com.zaltevio.recognize.model.bean.RCOcrType.VideoVoice2Text
import com.zaltevio.recognize.model.bean.RCOcrType.VideoVoiceTranslate
import com.zaltevio.recognize.router.RouterUtils
import com.zaltevio.recognize.ui.dialog.TranslateLanguageWheel
import app.common3.EventTracker
import app.common3.HashUtils
import app.common3.OcrTextConstants
import app.ui.binding.DetailBinding2
import app.ext.setVisibleOrGone
import app.scan.RouteNavigator
import app.settings.SettingsStore

@Route(path = "/app/uploadDoc2Translate")
class UploadDocumentFragment : Hilt_UploadDocumentFragment<DetailBinding2>(),
    PageCallback {

    /**
     * Scoped to the host activity, so language choices are shared with every fragment of that
     * activity using the same model.
     */
    val documentViewModel: DocumentUploadViewModel by activityViewModels()
    override fun getLayoutId(): Int = R.layout.fragment_upload_doc

    override fun hasStatusBar(): Boolean = true

    override fun getStatusBarColor(): Int = Color.WHITE

    /**
     * Read on first access, which is the first line of initView; a missing or non-RCOcrType
     * "paramTwo" argument makes the cast throw there.
     */
    val ocrType by lazy {
        arguments?.getSerializable("paramTwo") as RCOcrType
    }

    companion object {
        const val INITIAL_INDEX = 0
    }

    /**
     * Both values are read into locals before either is written. For example, source English and
     * target French become source French and target English. Both must be non-null, or the !!
     * throws.
     */
    override fun swapLanguages() {
        val sourceLang = documentViewModel.sourceLang.value
        val targetLang = documentViewModel.targetLang.value

        documentViewModel.mutableSourceLang.value = targetLang!!
        documentViewModel.mutableTargetLang.value = sourceLang!!
    }

    override fun closeFragment() {
        baseActivity.finish()
    }

    override fun showPreLanguageDialog() {
        val type = documentViewModel.sourceLang.value!!
        // The wheel starts at the current source language, and its callback stores the pick, which
        // the sourceLang observer then shows.
        TranslateLanguageWheel(type, false) {
            documentViewModel.mutableSourceLang.value = it
        }.showDialog(baseActivity)
    }

    override fun showPostLanguageDialog() {
        val type = documentViewModel.targetLang.value!!
        TranslateLanguageWheel(type, false) {
            documentViewModel.mutableTargetLang.value = it
        }.showDialog(baseActivity)
    }

    /**
     * Types that show both languages hide the single source label. Every other type hides the icon
     * and both paired labels and shows only nameView.
     */
    override fun initView(dataBinding: DetailBinding2) {
        EventTracker.trackPage(HashUtils.getOcrTypeLabel(ocrType) + "首页")
        dataBinding.setItem(this)
        //翻译类型显示源语言和目标语言，其余只显示原语言
        if (ocrType == ImportAudio2Translate || ocrType.isDocumentsTranslate || ocrType == VideoVoiceTranslate) {
            dataBinding.nameView.setVisibleOrGone(false)
        } else {
            dataBinding.iconView.setVisibleOrGone(false)
            dataBinding.unitView.setVisibleOrGone(false)
            dataBinding.valueView.setVisibleOrGone(false)
            dataBinding.nameView.setVisibleOrGone(true)
        }

        // Audio import types ask for an MP3 and video types for a video. Each document type names
        // its own format with a 50M limit, and any other type falls back to the generic document
        // hint.
        if (ocrType == ImportAudio2Translate || ocrType == ImportAudio2Text) {
            dataBinding.actionView.setText(R.string.selectMp3)
            dataBinding.descView.setText(R.string.onlySupportMp3)
        } else if (ocrType == VideoVoice2Text || ocrType == VideoVoiceTranslate) {
            dataBinding.actionView.setText(R.string.select_video)
            dataBinding.descView.setText(R.string.support_video_format)
        } else if (ocrType == DocumentsTranslate) {
            dataBinding.actionView.setText(R.string.selectFile)
            dataBinding.descView.text = "支持Word，文件<50M"
        } else if (ocrType == PPTTranslate) {
            dataBinding.actionView.setText(R.string.selectFile)
            dataBinding.descView.text = "支持PPT，文件<50M"
        } else if (ocrType == PdfTranslate) {
            dataBinding.actionView.setText(R.string.selectFile)
            dataBinding.descView.text = "支持PDF，文件<50M"
        } else if (ocrType == ExcelTranslate) {
            dataBinding.actionView.setText(R.string.selectFile)
            dataBinding.descView.text = "支持Excel，文件<50M"
        } else if (ocrType == TXTTranslate) {
            dataBinding.actionView.setText(R.string.selectFile)
            dataBinding.descView.text = "支持TXT，文件<50M"
        } else {
            dataBinding.actionView.setText(R.string.selectFile)
            dataBinding.descView.setText(R.string.onlySupportDocument)
        }

        // The source language feeds both valueView and nameView, so it shows whichever layout is
        // visible.
        observeLiveData(documentViewModel.sourceLang) {
            binding.valueView.text = getString(it.nameRes)
            binding.nameView.text = getString(it.nameRes)
        }
        // Null target values are skipped, so unitView keeps its last text.
        observeLiveData(documentViewModel.targetLang) {
            it?.let {
                binding.unitView.text = getString(it.nameRes)
            }
        }
    }

    /**
     * Only the two video types go through the video picker and the VIP check here. All other types
     * go straight to file scanning with the current languages.
     */
    override fun startUpload() {
        if (ocrType == VideoVoice2Text || ocrType == VideoVoiceTranslate) {
            RouterUtils.toSelectVideo(baseActivity) {
                // Non-VIP users get the entrance label for this type and an empty sub-entrance,
                // then are sent to the upgrade page; the selected video is not processed.
                if (!SettingsStore.user.isVip()) {
                    Config.isOcrTypeEnabled(ocrType)
                    val entrance = HashUtils.getOcrTypeLabel(ocrType)
                    OcrTextConstants.entrance = entrance
                    OcrTextConstants.subEntrance = ""
                    // The cashier page event is tracked only when the label for this type is
                    // non-empty.
                    if (!TextUtils.isEmpty(OcrTextConstants.entrance)) {
                        EventTracker.trackEvent("页面收银台", OcrTextConstants.entrance, OcrTextConstants.source)
                    }
                    RouteNavigator.navigate(
                        "/app/vipBlueForever", "showUpgrade", false,
                        "showdialog", true, baseActivity)
                } else {
                    // VIP users go straight on, with the picked video and both current languages.
                    RouterUtils.openQuickTransform(baseActivity, ocrType,
                        it,"",
                        documentViewModel.sourceLang.value,
                        documentViewModel.targetLang.value)
                }

            }
        } else {
            RouterUtils.toScanFile(
                    baseActivity,
                    ocrType,
                    documentViewModel.sourceLang.value,
                    documentViewModel.targetLang.value
            )
        }

    }
}
