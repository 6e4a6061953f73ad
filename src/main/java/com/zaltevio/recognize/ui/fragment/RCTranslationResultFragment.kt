/*
 * Shows a saved recognition or translation record as source text beside its translation, with the
 * original images, audio or video behind a two-tab toggle. handleArguments supplies the record, id
 * list and navigation flags; onBindingReady then asks the activity-scoped view model to reload the
 * record and reacts to its LiveData. The record fills the source pane and a posted call shows the
 * stored translation or requests one, while translation, language, save and share results update
 * views or start sharing. Edited source text is translated again when a global layout listener
 * sees the soft keyboard close, and the language pickers translate again at once.
 */
package com.zaltevio.recognize.ui.fragment

import adapter.ImagePreviewAdapter
import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.text.ClipboardManager
import android.text.TextUtils
import android.view.View
import android.view.ViewTreeObserver
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import app.common3.EventTracker
import app.common3.ItemSpacingDecoration
import app.common3.ShareHelper
import app.common3.getOcrTypeLabel
import app.ext.setVisibleOrGone
import app.ui.binding.AudioVideoBinding
import app.ui.click2.JzvdUtils
import app.ui.dialog.RenameRecordPopup
import app.ui.hilt.ImageItemBinder
import app.scan.RouteNavigator
import app.ui.hilt.TranslationResultFragmentBase
import com.zaltevio.recognize.ui.viewmodel.getRecordById
import com.zaltevio.recognize.ui.viewmodel.saveCorpFile2Album
import com.zaltevio.recognize.ui.viewmodel.shareOriginFile
import app.util.FontUtils
import cn.jzvd.JZMediaSystem
import cn.jzvd.Jzvd
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.zaltevio.recognize.R
import com.zaltevio.recognize.model.bean.RCOcrRecordBean
import com.zaltevio.recognize.model.bean.RCOcrType
import com.zaltevio.recognize.model.bean.RCShareType
import com.zaltevio.recognize.model.bean.RCTranLangType
import com.zaltevio.recognize.ui.dialog.TranslateLanguageWheel
import com.zaltevio.recognize.ui.view.CustomToggleButton
import com.zaltevio.recognize.utils.PermissionHelper
import com.zaltevio.recognize.utils.QuickToast
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ui.helper.DisplayUtils

@Route(path = "/app/translationResult")
class RCTranslationResultFragment : TranslationResultFragmentBase<ViewDataBinding>() {

    /**
     * Feeds the image grid: the adapter and the spacing decoration both take it, and setItems gets
     * one display image per OCR result.
     */
    private val previewViewModel: ImageItemBinder by lazy { ImageItemBinder() }

    /**
     * Created lazily so the same listener instance is added after the short delay in
     * onBindingReady and removed in onDestroyView.
     */
    private val globalLayoutListener by lazy { ViewTreeObserver.OnGlobalLayoutListener { onGlobalLayout() } }
    /**
     * Chooses where isFullScreen goes: finishing the activity when true, otherwise navigating to
     * the main route.
     */
    private var fromOcrResult = false
    /**
     * Source text last passed to translateCurrentText, even when it was empty; onGlobalLayout
     * compares the edited text against it to decide whether to translate again.
     */
    private var lastTranslatedText = ""
    /**
     * Set while the visible frame is clearly shorter than the screen, so a keyboard-close pass
     * runs only once per open and close.
     */
    private var keyboardShown = false

    lateinit var toast: QuickToast
    private lateinit var ocrRecord: RCOcrRecordBean
    private lateinit var idList: ArrayList<String>
    private var fromMainProcess = false
    private val translationViewModel by activityViewModels<TranslationViewModel>()
    /**
     * Guards showStoredTranslation so later record emissions cannot overwrite a translation
     * already shown or requested.
     */
    private var loaded = false
    /**
     * Makes the page-view event fire only for the first record emission of this fragment instance.
     */
    private var dataLoaded = false

    override fun getLayoutId() = R.layout.fragment_translation_result
    override fun hasStatusBar() = true

    override fun onBindingReady(binding: ViewDataBinding) {
        val b = binding as AudioVideoBinding
        b.setClickListener(this)
        observeViewModel(translationViewModel)

        // Data Observers
        observeLiveData(translationViewModel.recordLiveData) { record ->
            ocrRecord = record
            // The tracking label is built from the record's OCR type label plus a fixed suffix.
            if (!dataLoaded) {
                dataLoaded = true
                EventTracker.trackPage("${ocrRecord.ocrType.getOcrTypeLabel()}结果页面")
            }

            // UI Init from Record
            if (ocrRecord.ocrType == RCOcrType.CameraTranslate ||
                ocrRecord.ocrType == RCOcrType.VideoVoice2Text ||
                ocrRecord.ocrType == RCOcrType.VideoVoiceTranslate ||
                ocrRecord.ocrType == RCOcrType.ImportAudio2Translate || ocrRecord.ocrType == RCOcrType.ImportAudio2Text
            ) {
                // These types show the record name with a tappable icon that opens the rename
                // popup; every other type shows a network-failure message and hides the icon.
                b.statusText.text = ocrRecord.recordName
                b.pauseIcon.setVisibleOrGone(true)
            } else {
                b.statusText.setText(R.string.translate_fail_err_net)
                b.pauseIcon.setVisibleOrGone(false)

            }

            // Set Language Indicators
            translationViewModel.sourceLangMutable.value =
                if (TextUtils.isEmpty(ocrRecord.firstResult!!.tranLangType.toString())) {
                    RCTranLangType.AUTO
                } else {
                    ocrRecord.firstResult!!.tranLangType
                }
            translationViewModel.targetLangMutable.value =
                if (TextUtils.isEmpty(ocrRecord.firstResult!!.translateLangType.toString())) {
                    RCTranLangType.ZH
                } else {
                    ocrRecord.firstResult!!.translateLangType
                }

            // Load Content
            val isAudioVideo = ocrRecord.ocrType == RCOcrType.VideoVoice2Text ||
                    ocrRecord.ocrType == RCOcrType.VideoVoiceTranslate ||
                    ocrRecord.ocrType == RCOcrType.ImportAudio2Translate || ocrRecord.ocrType == RCOcrType.ImportAudio2Text

            // Audio and video records keep their recognized text in a downloaded file, so it is
            // read asynchronously; other records join their OCR texts in memory.
            if (isAudioVideo) {
                translationViewModel.getTextFromFile(ocrRecord.firstResult!!.downloadFile!!) { text ->
                    b.searchInput.setText(text)
                    // Posted so showStoredTranslation runs after the source text is set, since
                    // translateCurrentText reads it from searchInput.
                    b.root.post { showStoredTranslation() }
                }
            } else {
                // OCR content
                val sb = StringBuilder()
                // Blocks are joined with a blank line between them but not after the last one,
                // e.g. "A", "B" gives "A\n\nB".
                ocrRecord.ocrResult.forEachIndexed { index, ocrResultBean ->
                    sb.append(ocrResultBean.textContent)
                    if (index < ocrRecord.ocrResult.size - 1) sb.append("\n\n")
                }
                b.searchInput.setText(sb.toString())
                b.root.post { showStoredTranslation() }
            }

            // Setup Specific Viewers
            if (ocrRecord.ocrType == RCOcrType.ImportAudio2Translate || ocrRecord.ocrType == RCOcrType.ImportAudio2Text) {
                ocrRecord.firstResult?.let { bb ->
                    //1\原始文件播放处理
                    if (bb.originalFile.isNotEmpty()) {
                        // The playback position for this file is reset before the player is set up
                        // with the local original file.
                        JzvdUtils.resetProgress(baseActivity, bb.originalFile)
                        b.audioPlayer.setUp(bb.originalFile, "", 0, JZMediaSystem::class.java)
                    }
                }
            } else if (ocrRecord.ocrType == RCOcrType.VideoVoice2Text || ocrRecord.ocrType == RCOcrType.VideoVoiceTranslate) {
                ocrRecord.firstResult?.let { bb ->
                    //1\原始文件播放处理
                    if (bb.originalFile.isNotEmpty()) {
                        JzvdUtils.resetProgress(baseActivity, bb.originalFile)
                        // The video poster is loaded from the same original file with centre crop,
                        // so a frame shows before playback starts.
                        Glide.with(b.videoPlayer.posterImageView).load(bb.originalFile).centerCrop()
                            .into(b.videoPlayer.posterImageView)
                        b.videoPlayer.setUp(bb.originalFile, "", 0, JZMediaSystem::class.java)
                    }
                }
            } else {
                //2\图片列表处理
                b.itemList.layoutManager = GridLayoutManager(baseActivity, 6)
                b.itemList.adapter = ImagePreviewAdapter(previewViewModel)
                // Added only when no decoration exists, so repeated record emissions do not stack
                // extra spacing on the six-column grid.
                if (b.itemList.itemDecorationCount == 0) b.itemList.addItemDecoration(
                    ItemSpacingDecoration(
                        previewViewModel,
                        getResources().getDimensionPixelSize(com.hd.rectificationlib.R.dimen.q48),
                        0
                    ).apply { setDividerColor(Color.TRANSPARENT) }
                )


                val imageUrls = ocrRecord.ocrResult
                .map { it.displayImage }

                previewViewModel.setItems(imageUrls)
            }
        }

        // Each translation result replaces the right-hand text.
        observeLiveData(translationViewModel.translateResultLive) { brief ->
            b.editInput.setText(brief)
        }
        observeLiveData(translationViewModel.sourceLang) { lang ->
            b.fourthLabel.text = getResources().getString(lang.nameRes)
        }
        observeLiveData(translationViewModel.targetLang) { lang ->
            b.thirdLabel.text = getResources().getString(lang.nameRes)
        }
        observeLiveData(translationViewModel.saveSuccess) {
            toast.showMessageRes(R.string.saved_tip)
        }

        // Every share type except PDFPREVIEW hands the produced file path to a ShareHelper call;
        // PDFPREVIEW opens the preview route with the path, a lite copy of the record and the id
        // list. Any other type is ignored.
        observeLiveData(translationViewModel.shareBeanLive) { shareBean ->
            when (shareBean.type) {
                RCShareType.WECHAT -> {
                    ShareHelper.shareToWeChat(baseActivity, shareBean.path)
                }

                RCShareType.QQ -> {
                    ShareHelper.shareToQQ(baseActivity, shareBean.path)
                }

                RCShareType.SYSTEM -> {
                    ShareHelper.shareFile(baseActivity, shareBean.path)
                }

                RCShareType.WORD -> {
                    ShareHelper.shareFile(baseActivity, shareBean.path)
                }

                RCShareType.PDF -> {
                    ShareHelper.shareFile(baseActivity, shareBean.path)
                }

                RCShareType.PDFPREVIEW -> {
                    FontUtils.navigateToFragment("/app/pdfPreview")
                        .withString("paramOne", shareBean.path)
                        .withParcelable("paramTwo", ocrRecord.asLite())
                        .withStringArrayList("listIds", idList)
                        .navigation(baseActivity)
                }

                RCShareType.LONGPIC -> {
                    ShareHelper.shareFile(baseActivity, shareBean.path)
                }

                else -> {

                }
            }
        }

        // Disabling horizontal scrolling lets both panes wrap long lines instead of scrolling
        // sideways.
        b.searchInput.setHorizontallyScrolling(false)
        b.editInput.setHorizontallyScrolling(false)
        b.stopIcon.setVisibleOrGone(fromMainProcess)
        // Reloads the record by id with the id list, which ends up in recordLiveData and drives
        // the observer above.
        translationViewModel.getRecordById(ocrRecord.id, listIds = idList)

        // The global layout listener is registered 100 ms after binding, on the fragment's
        // view lifecycle scope. It is removed in onDestroyView.
        viewLifecycleOwner.lifecycleScope.launch {
            // The launch is tied to the view lifecycle, so if the view is destroyed within the
            // delay the listener is never added.
            delay(100)
            baseActivity.window.decorView.viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)
        }
        // Switching to the right tab first requests storage permission; the tab action runs from
        // the permission callback.
        b.toggleButton.handlerClickRight = { action ->
            PermissionHelper.requestStoragePermissions(baseActivity, { action() })
        }
        // The left tab shows the text footer; the right tab shows the controls for the original
        // media.
        b.toggleButton.tabChange = { tab: CustomToggleButton.Tab ->
            val showTranslate = (tab == CustomToggleButton.Tab.LEFT)

            b.footerLayout.setVisibleOrGone(showTranslate)
            b.controlsLayout.setVisibleOrGone(!showTranslate)

            // 切回文字页时暂停正在播放的原始音视频
            if (showTranslate) {
                // Clicking the start button of a playing player toggles it to paused; players that
                // are not playing are left alone.
                b.audioPlayer.takeIf { it.playing }?.run { startButton.performClick() }
                b.videoPlayer.takeIf { it.playing }?.run { startButton.performClick() }
            }
        }

        // Layout Configuration based on Type
        if (ocrRecord.ocrType == RCOcrType.ImportAudio2Translate || ocrRecord.ocrType == RCOcrType.ImportAudio2Text) {
            // Audio records hide the image-save panel and grid and show the audio player; video
            // records do the same with the video player; all other records show the panel and the
            // image grid.
            b.toggleButton.setLeftText(getString(R.string.words))
            b.toggleButton.setRightText(getString(R.string.origin_audio))
            b.leftPanel.setVisibleOrGone(false)
            b.itemList.setVisibleOrGone(false)
            b.audioPlayer.setVisibleOrGone(true)
        } else if (ocrRecord.ocrType == RCOcrType.VideoVoice2Text || ocrRecord.ocrType == RCOcrType.VideoVoiceTranslate) {
            b.toggleButton.setLeftText(getString(R.string.words))
            b.toggleButton.setRightText(getString(R.string.origin_video))
            b.leftPanel.setVisibleOrGone(false)
            b.itemList.setVisibleOrGone(false)
            b.videoPlayer.setVisibleOrGone(true)
        } else {
            // Default / Camera / Image
            b.toggleButton.setVisibleOrGone(true)
            b.toggleButton.setLeftText(getString(R.string.words))
            b.toggleButton.setRightText(getString(R.string.origin_image))
            b.leftPanel.setVisibleOrGone(true)
            b.itemList.setVisibleOrGone(true)
        }
    }

    /**
     * 将指定的字符串复制到系统剪贴板。
     * @param str 要复制到剪贴板的字符串。
     */
    private fun copyToClipboard(str: String) {
        // Uses the legacy android.text.ClipboardManager, whose setText stores plain text.
        val cmb = baseActivity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        cmb.setText(str)
    }

    /**
     * Once the source text is shown: a record with one result shows its stored translation (audio and video records keep
     * it in a file) or translates when there is none; several results are always translated again. Runs once.
     */
    fun showStoredTranslation() {
        // Runs once per fragment instance, even if the record is emitted again.
        if (loaded) return
        loaded = true
        // An empty result list leaves the translation pane untouched and still sets loaded, so no
        // translation is requested later from here.
        if (ocrRecord.ocrResult.isEmpty()) return
        if (ocrRecord.ocrResult.size == 1) {
            val stored = ocrRecord.firstResult!!.translateContent
            if (TextUtils.isEmpty(stored)) {
                translateCurrentText()
            } else {
                val type = ocrRecord.ocrType
                // For audio and video types the stored value is read as a file through
                // getTextFromFile before it is shown; for other types it is the translation text
                // itself.
                if (type == RCOcrType.VideoVoice2Text || type == RCOcrType.VideoVoiceTranslate ||
                    type == RCOcrType.ImportAudio2Translate || type == RCOcrType.ImportAudio2Text
                ) {
                    translationViewModel.getTextFromFile(stored) { (binding as AudioVideoBinding).editInput.setText(it) }
                } else {
                    (binding as AudioVideoBinding).editInput.setText(stored)
                }
            }
        } else {
            translateCurrentText()
        }
    }

    /**
     * Sends the current source text with the record to the view model; empty text sends nothing,
     * but lastTranslatedText is still updated to it.
     */
    private fun translateCurrentText() {
        val b = binding as AudioVideoBinding
        val source = b.searchInput.text.toString()
        val record = ocrRecord

        if (!TextUtils.isEmpty(source)) {
            translationViewModel.translate(source, record)
        }
        lastTranslatedText = source
    }

    /**
     * Acts as the back handler: if the video player consumes the press, nothing else happens;
     * otherwise the screen is left, and true is returned in every case.
     */
    override fun isFullScreen(): Boolean {
        if (Jzvd.backPress()) return true
        if (fromOcrResult) {
            baseActivity.finish()
        } else {
            RouteNavigator.navigate(baseActivity, "context", "/app/main", baseActivity)
        }
        return true
    }

    /**
     * "paramOne" is required and the non-null assertion throws without it; a missing id list
     * becomes empty and missing flags become false.
     */
    override fun handleArguments(argument: Bundle) {
        ocrRecord = argument.getParcelable("paramOne")!!
        idList = argument.getStringArrayList("idList") ?: arrayListOf()
        fromOcrResult = argument.getBoolean("fromOcrResult")
        fromMainProcess = argument.getBoolean("fromMainProcess")
    }

    override fun onPause() {
        super.onPause()
        // Releases all player instances when the fragment pauses, so playback does not continue in
        // the background.
        Jzvd.releaseAllVideos()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the delayed registration in onBindingReady; the listener lives on the
        // activity's decor view, which outlives this fragment's view.
        baseActivity.window.decorView.viewTreeObserver.removeOnGlobalLayoutListener(
            globalLayoutListener
        )
    }

    override fun onViewClick(view: View) {
        val b = binding as AudioVideoBinding
        when (view) {
            b.rightPanel -> {
                // Runs in the fragment's lifecycle scope and shares the original file path through
                // the system share helper.
                lifecycleScope.launch {
                    translationViewModel.shareOriginFile(ocrRecord) {
                        ShareHelper.shareFile(baseActivity, it)
                    }
                }
            }

            b.leftPanel -> {
                // Saving the cropped image to the album only starts after storage permission is
                // granted.
                PermissionHelper.requestStoragePermissions(
                    baseActivity, { lifecycleScope.launch { translationViewModel.saveCorpFile2Album(ocrRecord) } }
                )
            }

            // Opens the main route and then finishes this activity; the icon is visible only when
            // fromMainProcess was set.
            b.stopIcon -> {
                FontUtils
                    .navigateTo("/app/main")
                    .navigation(baseActivity)
                baseActivity.finish()
            }

            // Copy and share actions check for empty text first; left actions use the source pane
            // and right actions use the translation pane.
            b.firstLabel -> {
                val left = b.searchInput.text.toString()
                if (!TextUtils.isEmpty(left)) {
                    copyToClipboard(left)
                    toast.showMessageRes(R.string.copied)
                } else {
                    toast.showMessage("无文本")
                }
            }

            b.fifthLabel -> {
                val left = b.searchInput.text.toString()
                if (!TextUtils.isEmpty(left)) {
                    // The share file name is the record name with a suffix and a .txt extension.
                    translationViewModel.shareToPath("${ocrRecord.recordName}_原文", RCShareType.SYSTEM, left, ".txt")
                } else {
                    toast.showMessage("无内容")
                }
            }

            b.secondLabel -> {
                val right = b.editInput.text.toString()
                if (!TextUtils.isEmpty(right)) {
                    copyToClipboard(right)
                    toast.showMessageRes(R.string.translate_copied)
                } else {
                    toast.showMessage("无文本")
                }
            }

            b.sixthLabel -> {
                val right = b.editInput.text.toString()
                if (!TextUtils.isEmpty(right)) {
                    translationViewModel.shareToPath("${ocrRecord.recordName}_翻译结果", RCShareType.SYSTEM, right, ".txt")
                } else {
                    toast.showMessage("无内容")
                }
            }

            // Copies source and translation separated by a blank line if either is non-empty, e.g.
            // "Hi" and "" gives "Hi\n\n".
            b.topBar -> {
                val left = b.searchInput.text.toString()
                val right = b.editInput.text.toString()
                val all = "$left\n\n$right"
                if (!TextUtils.isEmpty(left) || !TextUtils.isEmpty(right)) {
                    copyToClipboard(all)
                    toast.showMessage("已全部复制")
                } else {
                    toast.showMessage("无文本")
                }
            }

            b.centerLayout -> {
                val left = b.searchInput.text.toString()
                val right = b.editInput.text.toString()
                val all = "$left\n\n$right"
                if (!TextUtils.isEmpty(left) || !TextUtils.isEmpty(right)) {
                    translationViewModel.shareToPath("${ocrRecord.recordName}_翻译", RCShareType.SYSTEM, all, ".txt")
                } else {
                    toast.showMessage("无内容")
                }
            }

            b.fourthLabel -> {
                EventTracker.trackEvent(
                    "翻译结果页", eventName = "原文语种"
                )
                // The wheel opens on the current source language (true marks the source picker); a
                // choice updates the LiveData, writes it into the first result and translates
                // again at once.
                TranslateLanguageWheel(
                    translationViewModel.sourceLang.value!!, true
                ) { lang: RCTranLangType ->
                    translationViewModel.sourceLangMutable.value = lang
                    ocrRecord.firstResult!!.tranLangType = lang
                    translateCurrentText()
                }.showDialog(baseActivity)
            }

            b.thirdLabel -> {
                EventTracker.trackEvent(
                    "翻译结果页", eventName = "译文语种"
                )
                // Same flow for the target language, with false marking the target picker.
                TranslateLanguageWheel(
                    translationViewModel.targetLang.value!!, false
                ) { lang: RCTranLangType ->
                    translationViewModel.targetLangMutable.value = lang
                    ocrRecord.firstResult!!.translateLangType = lang
                    translateCurrentText()
                }.showDialog(baseActivity)
            }

            b.pauseIcon, b.statusText -> {
                // After renaming, the status text is re-read from ocrRecord.recordName.
                RenameRecordPopup(baseActivity, ocrRecord, translationViewModel) {
                    b.statusText.setText(ocrRecord.recordName)
                }.dismissDelayed()
            }

            b.playIcon -> {
                // The play icon reuses the back-handling logic to leave the screen.
                isFullScreen()
            }
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

    // 软键盘收起后，若原文被修改则重新翻译
    private fun onGlobalLayout() {
        val rect = Rect()
        val b = binding as AudioVideoBinding
        baseActivity
            .window.decorView.getWindowVisibleDisplayFrame(rect)
        // A visible frame within 200 px of the screen height counts as keyboard hidden, e.g. 2400
        // − 2380 = 20 counts as hidden while 2400 − 1500 = 900 counts as shown.
        if (DisplayUtils.screenHeight - rect.height() < 200) {
            if (keyboardShown) {
                keyboardShown = false

                // Focus is cleared so the cursor leaves the source field once the keyboard has
                // closed.
                b.searchInput.clearFocus()
                val search = b.searchInput.text.toString()
                if (!TextUtils.isEmpty(search)) {
                    var original: String
                    // Before any translation has been requested, the OCR texts joined without
                    // separators serve as the comparison baseline.
                    if (TextUtils.isEmpty(lastTranslatedText)) {
                        val sb = StringBuilder()
                        for (resultBean in ocrRecord.ocrResult) {
                            sb.append(resultBean.textContent)
                        }
                        original = sb.toString()
                    } else {
                        original = lastTranslatedText
                    }
                    // Translates again only when the text differs from that baseline, so closing
                    // the keyboard without editing sends nothing.
                    if (!TextUtils.equals(search, original)) {
                        translateCurrentText()
                    }
                }
            }
        } else {
            keyboardShown = true
        }
    }
}
