/*
 * Shows one conversion record's result. Document results appear in a file preview, audio and video
 * transcripts in an editable text box, and for four record types a two-tab toggle also reveals the
 * original media or source images. The record arrives through handleArguments or from either
 * record LiveData of the activity-scoped view model. Each emission stores it in `record` and
 * reruns updateActionButtons, loadOrigin and loadTbsAndPreViewFile. For documents,
 * TbsInitializer.init reports codes that lead to openFile on success or to showOpenByOtherView on
 * failure. Transcript edits are saved by mGlobalLayoutListener when the keyboard closes, compared
 * against the text kept in filePath.
 */
package com.zaltevio.recognize.ui.fragment

import app.scan.MultiCallbackListener
import com.zaltevio.recognize.ui.view.SuperFileView2
import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewTreeObserver
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import cn.jzvd.JZMediaSystem
import cn.jzvd.Jzvd
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.zaltevio.recognize.R
import com.zaltevio.recognize.ui.viewmodel.shareOriginFile
import com.zaltevio.recognize.model.bean.RCOcrRecordBean
import com.zaltevio.recognize.model.bean.RCOcrType
import com.zaltevio.recognize.ui.dialog.EditWordDialog
import com.zaltevio.recognize.ui.view.CustomToggleButton
import com.zaltevio.recognize.utils.FileUtils
import com.zaltevio.recognize.utils.PermissionHelper
import com.zaltevio.recognize.utils.QuickToast
import com.zaltevio.recognize.utils.TbsInitializer
import app.ext.isVisible
import app.ext.setVisibleOrGone
import app.ext.setOnPageSelected
import app.ui.binding.VideoDetailBinding
import app.ui.click2.JzvdUtils
import app.ui.dialog.ConfirmPopup
import app.ui.dialog.RenameRecordPopup
import app.ui.hilt.Hilt_TbsFragment
import app.ui.hilt.ImageItemBinder
import app.ui.hilt.OcrResultPreviewPage
import app.ocr.ui.SimpleFragmentPagerAdapter
import app.common3.EventTracker
import app.common3.ShareHelper
import app.base.appContext
import route.navigateTo
import route.navigateToFragment
import ui.helper.DisplayUtils
import pdf.util.PdfUtils
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.io.File

/**
 * Registered with ARouter under this path, which is how navigateTo and navigateToFragment lookups
 * reach this screen.
 */
@Route(path = "/app/officePreview")
class TbsFragment : Hilt_TbsFragment<VideoDetailBinding>() {

    /**
     * Null until handleArguments or a record LiveData sets it. Most methods return early on null,
     * but loadTbsAndPreViewFile and the rightLayout click dereference it with !! and throw.
     */
    var record: RCOcrRecordBean? = null

    /**
     * Not assigned in this class. It is read when the preview engine reports -1 and when openFile
     * finds no path, so as a lateinit it must be set by then or access throws.
     */
    lateinit var quickToast: QuickToast
    /**
     * activityViewModels shares one OfficePreviewViewModel with the host activity, so LiveData
     * posted from elsewhere in that activity reaches this fragment.
     */
    private val viewModelLazy by activityViewModels<OfficePreviewViewModel>()
    fun getPreviewModel() = viewModelLazy
    val previewVM by lazy { ImageItemBinder() }

    /**
     * Set while the visible frame is at least 200 px shorter than the screen and cleared on the
     * next short-gap layout, so the save branch runs once per keyboard opening.
     */
    private var keyboardWasShown = false
    /**
     * Holds the transcript text last loaded into inputText or last saved from it. The layout
     * listener compares against it to skip saving unchanged text.
     */
    private var filePath = ""
    /**
     * Returns true in both branches. When Jzvd.backPress() returns false, the activity finishes and
     * the main screen is opened.
     */
    override fun isFullScreen(): Boolean {
        // Jzvd.backPress returns true when a player handled the press itself, for example by
        // leaving full screen.
        if (Jzvd.backPress()) {
            return true
        }
        baseActivity.finish()
        navigateTo("/app/main").navigation(baseActivity)
        return true
    }


    override fun getLayoutId(): Int {
        return R.layout.video_detail
    }

    /**
     * At this point record can only have come from handleArguments. The toggle and player setup
     * below runs only if it is set, while the observers refresh content on every later emission.
     */
    override fun initView(dataBinding: VideoDetailBinding) {
        dataBinding.setClickListener(this)
        observeViewModel(getPreviewModel())

        // Both record streams are handled the same way: each emission replaces record and rebuilds
        // the buttons, the original media and the preview.
        observeLiveData(getPreviewModel().recordLiveData) {
            record = it
            updateActionButtons(dataBinding)
            loadOrigin()
            loadTbsAndPreViewFile()
        }
        observeLiveData(getPreviewModel().recordDataLive) {
            record = it
            updateActionButtons(dataBinding)
            loadOrigin()
            loadTbsAndPreViewFile()
        }
        // The new path is stored as the first result's downloadFile and passed to updateResult
        // with an empty callback, so the reopen below does not wait for that update. Nothing
        // happens if there is no record or first result.
        observeLiveData(getPreviewModel().resultPathLiveData) { outputPath ->
            record?.firstResult?.apply {
                downloadFile = outputPath
                getPreviewModel().updateResult(this) {}
                record?.apply {
                    /**
                     * Switching to the left tab makes the regenerated file visible before it is
                     * reopened.
                     */
                    mDataBinding.toggleButton.selectTab(CustomToggleButton.Tab.LEFT)
                    mDataBinding.fileView.refreshView()
                    /**
                     * Reopen in fileView only if the engine already initialised successfully.
                     * Otherwise fall back to the panel that shows the file name and a type icon.
                     */
                    if (TbsInitializer.initState == TbsInitializer.InitState.StateSuccess) {
                        openFile()
                    } else {
                        showOpenByOtherView()
                    }
                }
            }
        }

        mDataBinding.apply {
            handlerClickRightSetup(this)
            record?.apply {
                textB.text = recordName
                // Only these four types get the toggle, with the result on the left tab and the
                // original on the right. Transcripts show a player and image types show cardA and
                // cardB.
                when (ocrType) {
                    RCOcrType.VideoVoice2Text, RCOcrType.ImportAudio2Text,
                    RCOcrType.Image2Word, RCOcrType.Image2Excel
                    -> {
                        toggleButton.setVisibleOrGone(true)
                        when (ocrType) {
                            RCOcrType.VideoVoice2Text -> {
                                toggleButton.setLeftText(getString(R.string.words))
                                toggleButton.setRightText(getString(R.string.origin_video))
                                videoPlayer.setVisibleOrGone(true)
                            }

                            RCOcrType.ImportAudio2Text -> {
                                toggleButton.setLeftText(getString(R.string.words))
                                toggleButton.setRightText(getString(R.string.origin_audio))
                                audioPlayer.setVisibleOrGone(true)
                            }

                            RCOcrType.Image2Word -> {
                                toggleButton.setVisibleOrGone(true)
                                toggleButton.setLeftText(getString(R.string.file))
                                toggleButton.setRightText(getString(R.string.origin_image))
                                cardA.setVisibleOrGone(true)
                                cardB.setVisibleOrGone(true)
                            }

                            else -> {
                                toggleButton.setLeftText(getString(R.string.excel))
                                toggleButton.setRightText(getString(R.string.origin_image))
                                cardA.setVisibleOrGone(true)
                                cardB.setVisibleOrGone(true)
                            }
                        }
                        // The left tab shows middleLayout and the right tab shows iconLayout.
                        // Returning to the left pauses any playing player by simulating a click on
                        // its start button. For transcripts the copy button centerLayout follows
                        // the left tab.
                        toggleButton.tabChange = { tab ->
                            val isFront = tab == CustomToggleButton.Tab.LEFT
                            middleLayout.setVisibleOrGone(isFront)
                            iconLayout.setVisibleOrGone(!isFront)
                            if (isFront) {
                                if (audioPlayer.state == Jzvd.STATE_PLAYING) {
                                    audioPlayer.startButton.performClick()
                                }
                                if (videoPlayer.state == Jzvd.STATE_PLAYING) {
                                    videoPlayer.startButton.performClick()
                                }
                            }
                            if (ocrType == RCOcrType.VideoVoice2Text || ocrType == RCOcrType.ImportAudio2Text) {
                                centerLayout.setVisibleOrGone(isFront)
                            }
                        }
                    }

                    else -> {
                        toggleButton.setVisibleOrGone(false)
                    }
                }
                getPreviewModel().loadData(this)
                // The layout listener is registered after a 100 ms delay on the view's
                // lifecycle scope, and only when a record is already set at this point.
                viewLifecycleOwner.lifecycleScope.launch {
                    delay(100)
                    baseActivity.window.decorView.viewTreeObserver.addOnGlobalLayoutListener(
                        mGlobalLayoutListener
                    )
                }
            }
        }
    }

    /**
     * clickRight is passed as the callback of the storage-permission request, so switching to the
     * right tab happens only when that helper invokes it.
     */
    private fun handlerClickRightSetup(binding: VideoDetailBinding) {
        binding.toggleButton.handlerClickRight = { clickRight ->
            PermissionHelper.requestStoragePermissions(baseActivity, {
                clickRight()
            })
        }
    }

    /**
     * The edit button leftLayout appears only for Image2Word results that have line or smart text.
     * The copy button appears only for transcripts. Nothing changes when record or its first
     * result is null.
     */
    private fun updateActionButtons(dataBinding: VideoDetailBinding) {
        record?.apply {
            dataBinding.apply {
                firstResult?.apply {
                    leftLayout.setVisibleOrGone(
                        ocrType == RCOcrType.Image2Word && (!TextUtils.isEmpty(
                            txtContentLine
                        ) || !TextUtils.isEmpty(
                            txtContentSmart
                        ))
                    )
                    centerLayout.setVisibleOrGone(
                        ocrType == RCOcrType.ImportAudio2Text || ocrType == RCOcrType.VideoVoice2Text
                    )
                }
            }
        }
    }

    /**
     * Hides fileView and shows extraComponent, whose bottomLayout click opens the file externally.
     * firstResult and downloadFile are both dereferenced with !!, so a record with a download path
     * is required.
     */
    fun showOpenByOtherView() {
        mDataBinding.apply {
            record?.apply {
                extraComponent.setVisibleOrGone(true)
                fileView.setVisibleOrGone(false)
                textA.text = FileUtils.getFileName(firstResult!!.downloadFile!!)
                /**
                 * Any type not listed here gets the generic icon.
                 */
                when (this.ocrType) {
                    RCOcrType.Pdf2PPT -> {
                        iconC.setImageResource(R.drawable.ableppt)
                    }

                    RCOcrType.Pdf2Excel, RCOcrType.Image2Excel -> {
                        iconC.setImageResource(R.drawable.ableexel)
                    }

                    RCOcrType.Word2Pdf, RCOcrType.Ppt2Pdf, RCOcrType.Excel2Pdf -> {
                        iconC.setImageResource(R.drawable.ablepdf2)
                    }

                    RCOcrType.Pdf2Txt -> {
                        iconC.setImageResource(R.drawable.ableword)
                    }

                    else -> {
                        iconC.setImageResource(R.drawable.normal)
                    }
                }
            }
        }
    }

    override fun handleArguments(args: Bundle) {
        // paramOne carries the record parcel. The same key passes pages their result in loadOrigin
        // and passes the record on to the translation screen.
        record = args.getParcelable("paramOne")
        args.getBoolean("paramTwo")
    }

    /**
     * Does nothing for types other than transcripts and the two image types.
     */
    private fun loadOrigin() {
        record?.apply {
            mDataBinding.apply {
                when (ocrType) {
                    RCOcrType.VideoVoice2Text, RCOcrType.ImportAudio2Text -> {
                        // Transcripts without a first result or with an empty originalFile leave
                        // the players unconfigured.
                        val resultBean = record!!.firstResult ?: return
                        if (resultBean.originalFile.isEmpty()) {
                            return
                        }
                        JzvdUtils.resetProgress(
                            baseActivity, resultBean.originalFile
                        )
                        // Audio is set up without a poster. Video first gets a centre-cropped
                        // poster loaded by Glide from the same file.
                        if (record!!.ocrType == RCOcrType.ImportAudio2Text) {
                            audioPlayer.setUp(
                                resultBean.originalFile, "", 0, JZMediaSystem::class.java
                            )
                        } else {
                            Glide.with(videoPlayer.posterImageView)
                                .load(resultBean.originalFile)
                                .centerCrop()
                                .into(videoPlayer.posterImageView)
                            videoPlayer.setUp(
                                resultBean.originalFile, "", 0, JZMediaSystem::class.java
                            )
                        }
                    }

                    RCOcrType.Image2Word, RCOcrType.Image2Excel -> {
                        // Builds one OcrResultPreviewPage per ocrResult entry, in list order.
                        val list = ArrayList<OcrResultPreviewPage>()
                        record?.ocrResult?.forEach { ocrResult ->
                            list.add(OcrResultPreviewPage().apply {
                                arguments = bundleOf(
                                    "paramOne" to ocrResult
                                )
                            })
                        }
                        // A fresh adapter replaces the old one on every record emission, so the
                        // pages always match the latest ocrResult list.
                        pager.adapter = SimpleFragmentPagerAdapter(childFragmentManager, list)
                        pager.setOnPageSelected { index ->
                            labelA.text = getString(R.string.image_count, index + 1, list.size)
                        }
                        // Before any page change the label uses defaultIndex, so with 4 pages it
                        // shows 1 and 4.
                        labelA.text = getString(R.string.image_count, defaultIndex + 1, list.size)
                    }

                    else -> {}
                }
            }
        }
    }

    /**
     * Transcripts show cardC with text read from the result file. Other types show fileView and
     * start the preview engine.
     */
    private fun loadTbsAndPreViewFile() {
        when (record!!.ocrType) {
            RCOcrType.VideoVoice2Text, RCOcrType.ImportAudio2Text -> {
                mDataBinding.apply {
                    fileView.setVisibleOrGone(false)
                    cardC.setVisibleOrGone(true)
                    // The loaded text becomes both the inputText content and the filePath
                    // baseline, so the keyboard listener saves only after the user changes it.
                    getPreviewModel().getTextFromFile(record!!.firstResult!!.downloadFile!!) { str ->
                        filePath = str
                        inputText.setText(filePath)
                    }
                }
            }

            else -> {
                mDataBinding.apply {
                    fileView.setVisibleOrGone(true)
                    cardC.setVisibleOrGone(false)
                    getPreviewModel().showLoading()
                    // Codes: -1 is failure (toast, fallback panel), 1..99 is progress and is
                    // ignored, and 100 is ready, which opens the file. The loading indicator shown
                    // above is hidden only on -1 or 100.
                    TbsInitializer.init { code ->
                        when (code) {
                            -1 -> {
                                quickToast.showMessage("组件加载失败")
                                showOpenByOtherView()
                                getPreviewModel().hideLoading()
                            }

                            in 1..99 -> {}
                            100 -> {
                                getPreviewModel().hideLoading()
                                openFile()
                            }

                            else -> {}
                        }
                    }
                    // Runs right after init is requested, without waiting for its callback.
                    updateActionButtons(this)
                }
            }
        }
    }


    override fun onPause() {
        super.onPause()
        // Stops every Jzvd player whenever the fragment leaves the foreground.
        Jzvd.releaseAllVideos()
    }

    override fun onDestroyView() {
        // The add in initView runs in viewLifecycleOwner's scope, so a view destroyed within the
        // 100 ms delay cancels it. The listener is therefore not added after this removal.
        baseActivity.window.decorView.viewTreeObserver.removeOnGlobalLayoutListener(
            mGlobalLayoutListener
        )
        super.onDestroyView()
    }

    override fun onViewClick(view: View) {
        mDataBinding.apply {
            // Each branch is chosen by comparing the clicked view with views from the binding.
            when (view) {
                labelB -> {
                    record ?: return
                    // The converted result is shared unless the toggle is visible on the right
                    // tab. In that case Image2Word shares its originals through shareOriginFile in
                    // a coroutine, and other types share originalFile, or do nothing when it is
                    // absent.
                    if (!(toggleButton.isVisible() && toggleButton.currentTab == CustomToggleButton.Tab.RIGHT)) {

                        getPreviewModel().shareFile(record!!) { path ->
                            EventTracker.trackClick(
                                title = "图片转word结果页",
                                name = "分享",
                            )
                            ShareHelper.shareFile(baseActivity, path)
                        }
                    } else {

                        when (record!!.ocrType) {
                            RCOcrType.Image2Word -> {
                                lifecycleScope.launch {
                                    getPreviewModel().shareOriginFile(record!!) { path ->
                                        EventTracker.trackClick(
                                            title = "图片转word结果页",
                                            name = "分享",
                                        )
                                        ShareHelper.shareFile(baseActivity, path)
                                    }
                                }
                            }

                            else -> {
                                val path = record?.firstResult?.originalFile ?: return
                                ShareHelper.shareFile(baseActivity, path)
                            }
                        }
                    }
                }

                iconA -> {
                    // Reuses the back handling: close player full screen, or finish and open the
                    // main screen.
                    isFullScreen()
                }

                iconB -> {
                    navigateTo("/app/main").navigation(baseActivity)
                }

                // Opens the output file through FileUtils.openFile. Any exception shows the
                // unsupported-type toast. A missing record or path does nothing.
                bottomLayout -> {
                    val activity: Activity = baseActivity
                    val data = record ?: return
                    try {
                        val outputPath = data.firstResult?.downloadFile ?: return
                        val file = File(outputPath)
                        FileUtils.openFile(activity, file)
                    } catch (e: Exception) {
                        PdfUtils.showToastText(activity.getString(R.string.no_support_open_type))
                    }
                }

                textB -> {
                    val data = record ?: return
                    // The popup gets the same record object. Its callback refreshes the title from
                    // data.recordName and reassigns record.
                    RenameRecordPopup(baseActivity, data, getPreviewModel()) {
                        mDataBinding.textB.text = data.recordName
                        record = data
                    }.apply {
                        dismissDelayed()
                    }
                }

                centerLayout -> {
                    // Empty text copies nothing. Otherwise the text becomes the primary clip and a
                    // confirmation toast is shown.
                    val text = inputText.text.toString()
                    if (!TextUtils.isEmpty(text)) {
                        val cmb: ClipboardManager =
                            appContext.getSystemService("clipboard") as ClipboardManager
                        cmb.setPrimaryClip(ClipData.newPlainText("simple text", text))
                        PdfUtils.showToastText(appContext.getString(R.string.copy_ok))
                    }
                }

                leftLayout -> {
                    val data = record?.firstResult ?: return
                    EventTracker.trackClick(
                        title = "图片转word结果页",
                        name = "编辑",
                    )
                    // In this popup onConfirm only tracks and dismisses, while onCancel opens the
                    // editor.
                    val copywriting = ConfirmPopup(
                        baseActivity,
                        R.string.edit_hint,
                        R.string.think_again,
                        R.string.continue_edit
                    )
                    copywriting.onConfirm = {
                        EventTracker.trackClick(
                            title = "图片转word结果页",
                            name = "再想想",
                            module = "编辑提示弹窗",
                        )
                        copywriting.dismiss()
                    }
                    copywriting.onCancel = {
                        val text = data.txtContentSmart ?: data.txtContentLine
                        if (text != null && data.downloadFile != null) {
                            EventTracker.trackClick(
                                title = "图片转word结果页",
                                name = "继续",
                                module = "编辑提示弹窗",
                            )
                            EditWordDialog().apply {
                                arguments = bundleOf("content" to text)
                                listener = object : EditWordDialog.OnContentConfirmListener {
                                    override fun onConfirm(content: String) {
                                        // Both text fields take the edit, so a later edit starts
                                        // from it whichever field was used. txtToWord then gets
                                        // the new content and the existing downloadFile path.
                                        data.txtContentLine = content
                                        data.txtContentSmart = content
                                        getPreviewModel().txtToWord(content, data.downloadFile!!)
                                    }
                                }
                            }.show(childFragmentManager, "edit_word")
                        }
                    }
                    copywriting.show()
                }

                rightLayout -> {
                    val activity = baseActivity
                    // Throws if record is null. Navigates with the record, fromOcrResult true,
                    // fromMainProcess false and an empty idList.
                    val data = record!!
                    navigateToFragment("/app/translationResult")
                        .withParcelable("paramOne", data)
                        .withBoolean("fromOcrResult", true)
                        .withBoolean("fromMainProcess", false)
                        .withStringArrayList("idList", arrayListOf<String>())
                        .navigation(activity)
                }
            }
        }
    }

    /**
     * A null path shows an error and goes back. A path whose file does not exist leaves the view
     * unchanged. An existing file is displayed with a MultiCallbackListener wrapping this
     * fragment. The local filePath shadows the field.
     */
    fun openFile() {
        val resultBean = record ?: return
        val firstResult = resultBean.firstResult
        val filePath = firstResult?.downloadFile
        if (filePath == null) {
            quickToast.showMessageRes(R.string.error_file_path)
            baseActivity.onBackPressed()
        } else {
            val outputFile = File(filePath)
            val validFile =
                if (outputFile.exists()) {
                    outputFile
                } else {
                    null
                }
            if (validFile != null) {
                mDataBinding.fileView.displayFile(
                    validFile, MultiCallbackListener(this)
                )
            }
        }
    }

    companion object {
        private val defaultIndex = 0
    }

    /**
     * lazy keeps one listener instance, so the removal in onDestroyView finds the same object
     * added in initView.
     */
    val mGlobalLayoutListener by lazy {
        ViewTreeObserver.OnGlobalLayoutListener {
            val rect = Rect()
            baseActivity.window.decorView.getWindowVisibleDisplayFrame(rect)
            // Keyboard closed again: save the edited text if it changed
            if (DisplayUtils.screenHeight - rect.height() < 200) {
                if (keyboardWasShown) {
                    keyboardWasShown = false
                    record?.firstResult?.let { firstResult ->
                        if ((firstResult.ocrType == RCOcrType.ImportAudio2Text || firstResult.ocrType == RCOcrType.VideoVoice2Text) && firstResult.downloadFile != null) {
                            val text = mDataBinding.inputText.text.toString()
                            if (!TextUtils.equals(filePath, text)) {
                                filePath = text
                                getPreviewModel().saveStr2Txt(firstResult.downloadFile!!, text)
                            }
                        }
                    }
                }
            } else {
                keyboardWasShown = true
            }
        }
    }


}
