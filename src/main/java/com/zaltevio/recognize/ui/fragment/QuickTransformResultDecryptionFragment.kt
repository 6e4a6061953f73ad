/*
 * Shows the result screen for a finished conversion record: the record comes from the arguments,
 * the shared view model reloads it by id, and each reloaded record fills the labels, the share
 * icon and, for image-to-document types, a toggleable image grid. Progress values from the view
 * model drive the main button label, and at 100 the fragment either shows a tip or routes to a
 * preview screen picked by the record type's ordinal, then finishes the activity. The numbered
 * action callbacks map clicks to going home, renaming, sharing, opening, saving to the album and a
 * timed progress animation. The view model's loading state blocks going home and renaming while
 * work is running.
 */
package com.zaltevio.recognize.ui.fragment

import adapter.ImagePreviewAdapter
import android.animation.ValueAnimator
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import app.common3.ItemSpacingDecoration
import app.common3.ShareHelper
import app.ext.setVisibleOrGone
import app.nav.OcrRecordPostcard
import app.ui.binding.ToggleListBinding
import app.ui.dialog.RenameRecordPopup
import app.ui.hilt.ImageItemBinder
import app.ui.hilt.QuickTransformResultHiltFragment
import app.scan.RouteNavigator
import app.ui.hilt.ViewAnimationActions
import app.ui.hilt.ViewAnimatorUpdateListener
import app.util.FontUtils
import com.alibaba.android.arouter.facade.annotation.Route
import com.zaltevio.recognize.R
import com.zaltevio.recognize.ui.viewmodel.saveCorpFile2Album
import com.zaltevio.recognize.ui.viewmodel.shareOriginFile
import com.zaltevio.recognize.ui.viewmodel.getRecordById
import kotlinx.coroutines.launch
import androidx.lifecycle.lifecycleScope
import com.zaltevio.recognize.model.bean.RCFileType
import com.zaltevio.recognize.model.bean.RCOcrRecordBean
import com.zaltevio.recognize.model.bean.RCOcrType
import com.zaltevio.recognize.ui.view.CustomToggleButton
import com.zaltevio.recognize.utils.FileUtils
import com.zaltevio.recognize.utils.PermissionHelper
import com.zaltevio.recognize.utils.QuickToast
import com.zaltevio.recognize.utils.TbsInitializer
import java.io.File
import pdf.util.PdfUtils

/**
 * Registered under this path so the routing library can create the fragment from a path string.
 */
@Route(path = "/app/quickTransformResultDecryption")
class QuickTransformResultDecryptionFragment :
    QuickTransformResultHiltFragment<ToggleListBinding>(), ViewAnimationActions {

    /**
     * Read only when errorMessages emits; as a lateinit property it throws if it is read before
     * anything assigns it.
     */
    lateinit var quickToast: QuickToast

    /**
     * Starts from the arguments and is replaced by every recordLiveData value; while it is null,
     * most actions and the progress routing do nothing.
     */
    var currentRecord:RCOcrRecordBean? = null
    /**
     * Set once in handleArguments; it hides the footer, relabels the main button and turns
     * onAction5 into a share.
     */
    var isCadFormat: Boolean = false

    /**
     * Scoped to the host activity, so loading and progress state are shared with anything else in
     * that activity using the same view model.
     */
    val pdfViewModel: PdfTransformResultDecryptionViewModel by activityViewModels()

    /**
     * One instance is shared by the grid adapter and its spacing decoration, so both see the same
     * item list.
     */
    val previewViewModel: ImageItemBinder by lazy { ImageItemBinder() }


    companion object {
        const val defaultIndex = 0
    }


    /**
     * If "paramOne" is missing, currentRecord stays null and isCadFormat stays false.
     */
    override fun handleArguments(args: Bundle) {
        currentRecord = args.getParcelable<RCOcrRecordBean?>("paramOne")
        currentRecord?.let {
            isCadFormat =
                it.ocrType == RCOcrType.PDF2CAD ||
                        it.ocrType == RCOcrType.CADChangeVersion
        }
    }


    override fun getLayoutId(): Int = R.layout.item_toggle_list

    /**
     * The observers are registered before getRecordById runs at the end of this method, so the
     * reloaded record and its progress reach them.
     */
    override fun initView(dataBinding: ToggleListBinding) {
        dataBinding.setItemHandler(this)
        dataBinding.layoutFooter.setVisibleOrGone(!isCadFormat)
        if (isCadFormat) {
            dataBinding.labelOne.text = "立即分享"
            // 添加CAD格式的说明文字
            dataBinding.labelFour.text = "CAD格式暂时不支持在线预览"
        }
        observeViewModel(pdfViewModel)
        observeLiveData(pdfViewModel.loadingLiveData) {
            // While loading, the main label is dimmed to half alpha and disabled so it cannot be
            // pressed twice.
            dataBinding.labelOne.alpha = if (it) 0.5f else 1f
            dataBinding.let { bindings -> bindings.labelOne.isEnabled = !it }
        }
        // Each progress value only rewrites the label, so 40 shows the formatted text with 40.
        // Only exactly 100 triggers routing or the tip.
        observeLiveData(pdfViewModel.progressLiveData) { progress ->
            dataBinding.labelOne.text = getString(R.string.txt_convert_progress, progress)
            currentRecord?.apply {
                when {
                    progress == 100 -> {
                        // A document-type result cannot be previewed until TbsInitializer reports
                        // success, so the page stays open, hides the main label and shows the tip.
                        if (TbsInitializer.initState != TbsInitializer.InitState.StateSuccess && isDocumentType()) {
                            dataBinding.labelOne.setVisibleOrGone(false)
                            dataBinding.labelThree.setVisibleOrGone(true)
                            dataBinding.labelFour.setText(R.string.desc_tbs_tip)
                        } else {
                            // grouped by RCOcrType ordinal
                            when (ocrType.ordinal) {
                                // These cases match positions in the RCOcrType declaration, so
                                // reordering or inserting enum constants changes which preview
                                // each type opens.
                                23, 63, 109, 113 ->
                                    FontUtils.navigateToFragment("/app/pdf2ImagePreview")
                                        .withParcelable("paramOne", asLite()).navigation(baseActivity)

                                25 ->
                                    FontUtils.navigateToFragment("/app/pdf2HtmlPreview").withParcelable("paramOne", asLite())
                                        .navigation(baseActivity)

                                // These types open the image preview with an empty id list, with
                                // its function bar turned off.
                                26, 27, 28 ->
                                    arrayListOf<String>().let { idList ->
                                        OcrRecordPostcard.buildRecordPostcard(
                                            this,
                                            FontUtils.navigateToFragment("/app/pdfImagePreView"),
                                            "record",
                                            "backToHome",
                                            false
                                        )
                                            .withStringArrayList("idList", idList)
                                            .withBoolean("isShowFunc", false)
                                            .navigation(baseActivity)
                                    }

                                // Office-style results pass the record under the keys "paramOne"
                                // and "paramTwo".
                                0, 1, 12, 13, 14, 24, 35, 36, 64, 65, 66, 104, 105, 106, 107, 108, 112 ->
                                    OcrRecordPostcard.buildRecordPostcard(
                                        this,
                                        FontUtils.navigateToFragment("/app/officePreview"),
                                        "paramOne",
                                        "paramTwo",
                                        false
                                    ).navigation(baseActivity)

                                else -> {
                                }
                            }
                            // Runs after any branch of the ordinal switch, so the activity closes
                            // even when no preview route matched.
                            baseActivity.finish()
                        }
                    }
                }
            }
        }
        // Can fire more than once, so every step below has to tolerate being repeated on the same
        // views.
        observeLiveData(pdfViewModel.recordLiveData) {
            currentRecord = it
            mDataBinding.labelFive.text = it.recordName
            // Both firstResult and its downloadFile are force-unwrapped, so a record without a
            // result file throws here.
            mDataBinding.labelTwo.text = FileUtils.getFileName(it.firstResult!!.downloadFile!!)

            // Known conversion types pick the icon directly; any other type falls back to checking
            // the result file's extension.
            when (it.ocrType) {
                RCOcrType.Pdf2Image,
                RCOcrType.PdfExtractImage,
                RCOcrType.CAD2Image,
                RCOcrType.OFD2Image,
                ->
                    dataBinding.iconShare.setImageResource(R.drawable.rc_icon_share_jpg)

                RCOcrType.Pdf2Html ->
                    dataBinding.iconShare.setImageResource(R.drawable.rc_icon_share_html)

                RCOcrType.CADChangeVersion,
                RCOcrType.PDF2CAD,
                ->
                    dataBinding.iconShare.setImageResource(R.drawable.rc_icon_share_cad)

                RCOcrType.CAD2PDF,
                RCOcrType.OFD2PDF,
                ->
                    dataBinding.iconShare.setImageResource(R.drawable.rc_icon_share_pdf)

                else -> {
                    // If there is no download path, or no check matches, the icon keeps whatever
                    // it showed before.
                    it.firstResult?.downloadFile?.run {
                        when {
                            FileUtils.isWordFile(this) -> dataBinding.iconShare.setImageResource(R.drawable.rc_icon_share_doc)
                            FileUtils.isExcelFile(this) -> dataBinding.iconShare.setImageResource(R.drawable.rc_icon_share_excel)
                            FileUtils.isPptFile(this) -> dataBinding.iconShare.setImageResource(R.drawable.rc_icon_share_ppt)
                            FileUtils.isTxtFile(this) -> dataBinding.iconShare.setImageResource(R.drawable.rc_icon_share_txt)
                            FileUtils.isPdfFile(this) -> dataBinding.iconShare.setImageResource(R.drawable.rc_icon_share_pdf)
                            FileUtils.getFileExtension(this) == RCFileType.HTML.suffix ->
                                dataBinding.iconShare.setImageResource(R.drawable.rc_icon_share_html)

                            else -> {
                            }
                        }
                    }
                }
            }
            (it.ocrType == RCOcrType.Image2Excel || it.ocrType == RCOcrType.Image2Word).let { pictureToExcel ->
                dataBinding.toggleSwitch.visibility = if (pictureToExcel) View.VISIBLE else View.INVISIBLE

                dataBinding.layoutHeader.visibility = if (pictureToExcel) View.VISIBLE else View.GONE
                // Only Image2Excel and Image2Word get the grid. Other types make the toggle
                // INVISIBLE, which keeps its space, and hide the header with GONE.
                if (pictureToExcel) {
                    // A fresh six-column layout manager and adapter are set on every emission,
                    // replacing any earlier ones.
                    mDataBinding.recyclerList.layoutManager = GridLayoutManager(baseActivity, 6)
                    mDataBinding.recyclerList.adapter = ImagePreviewAdapter(previewViewModel)
                    // The decoration is added only when none exists, so repeated emissions do not
                    // stack extra spacing.
                    if (mDataBinding.recyclerList.itemDecorationCount == 0) mDataBinding.recyclerList.addItemDecoration(
                        ItemSpacingDecoration(
                            previewViewModel,
                            resources.getDimensionPixelSize(com.hd.rectificationlib.R.dimen.q48),
                            0
                        ).also { item -> item.setDividerColor(Color.TRANSPARENT) })

                    // currentRecord was set to this record above, so the grid shows this record's
                    // display images.
                    currentRecord?.ocrResult?.let { result ->
                        previewViewModel.setItems(result.map { item -> item.displayImage })
                    }

                    dataBinding.toggleSwitch.setLeftText(
                        getString(if (it.ocrType == RCOcrType.Image2Excel) R.string.txt_preview_content else R.string.txt_src_picture)
                    )
                    // A click on the right tab runs its action only after the permission request
                    // grants it.
                    dataBinding.toggleSwitch.handlerClickRight = { action ->
                        PermissionHelper.requestPermission(baseActivity) { action() }
                    }
                    // The left tab shows the extra layout and hides the grid and header; the right
                    // tab does the reverse.
                    dataBinding.toggleSwitch.tabChange = {
                        val visible = it == CustomToggleButton.Tab.LEFT
                        dataBinding.layoutExtra.setVisibleOrGone(visible)
                        dataBinding.recyclerList.setVisibleOrGone(!visible)
                        dataBinding.layoutHeader.setVisibleOrGone(!visible)
                    }
                    // The header is hidden again so the screen opens on the left-tab layout, even
                    // though it was made visible above.
                    dataBinding.layoutHeader.setVisibleOrGone(false)
                }

                // For document types, loading stays on until the init callback reports -1 or 100;
                // any other code leaves it showing.
                if (isDocumentType()) {
                    pdfViewModel.showLoading()
                    TbsInitializer.init { code ->
                        when (code) {
                            -1 -> pdfViewModel.hideLoading()
                            100 -> pdfViewModel.hideLoading()
                        }
                    }
                }

                // Called with every emitted record, not just the first one.
                pdfViewModel.fixOldVersion(it)
            }
        }
        observeLiveData(pdfViewModel.errorMessages) { quickToast.showMessageRes(R.string.txt_save_failed) }
        // Loading starts only when arguments supplied a record; its id is used to fetch the fresh
        // copy.
        currentRecord?.apply { pdfViewModel.getRecordById(id, true) }
    }

    /**
     * Checks the ocrType of the first result, not the record's own type. No result gives false,
     * and unlisted types defer to isDocumentsTranslate.
     */
    fun isDocumentType(): Boolean {
        return when (currentRecord?.firstResult?.ocrType) {
            RCOcrType.Pdf2PPT,
            RCOcrType.Pdf2Excel,
            RCOcrType.Pdf2Word,
            RCOcrType.Pdf2Txt,
            RCOcrType.Image2Excel,
            RCOcrType.Image2Word,
            RCOcrType.PdfDecryption,
            RCOcrType.CAD2PDF,
            RCOcrType.OFD2PDF,
                -> true

            null -> false
            else -> currentRecord?.firstResult?.ocrType!!.isDocumentsTranslate
        }
    }

    /**
     * While loading, going home is refused with a toast; otherwise it routes to the main path.
     */
    override fun onAction0() {
        if (pdfViewModel.loadingState.value == true) {
            PdfUtils.showToastText(getString(R.string.desc_data_loading))
        } else {
            RouteNavigator.navigate(baseActivity, "context", "/app/main", baseActivity)
        }
    }

    /**
     * The rename callback stores the record and refreshes the name label from it.
     */
    override fun onAction1() {
        if (pdfViewModel.loadingState.value == true) {
            PdfUtils.showToastText(getString(R.string.desc_data_loading))
        } else {
            currentRecord?.let { item ->
                RenameRecordPopup(baseActivity, item, pdfViewModel) {
                    currentRecord = item
                    mDataBinding.labelFive.text = item.recordName
                }
            }?.dismissDelayed()
        }

    }

    /**
     * The toggle is visible only for image-to-document records. There the left tab shares the
     * converted file and the right tab shares the original. All other records share the converted
     * file.
     */
    override fun onAction2() {
        currentRecord?.apply {
            if (mDataBinding.toggleSwitch.visibility == View.VISIBLE) {
                if (mDataBinding.toggleSwitch.currentTab == CustomToggleButton.Tab.LEFT) {
                    pdfViewModel.shareFile(this) { ShareHelper.shareFile(baseActivity, it) }
                } else {
                    // shareOriginFile is a suspend call, so it runs in a coroutine tied to the
                    // fragment's lifecycle.
                    currentRecord?.let { it -> lifecycleScope.launch { pdfViewModel.shareOriginFile(it) { path -> ShareHelper.shareFile(baseActivity, path) } } }
                }
            } else pdfViewModel.shareFile(this) { ShareHelper.shareFile(baseActivity, it) }
        }
    }

    /**
     * With no download path nothing happens. Any exception thrown while opening the file becomes a
     * failure toast.
     */
    override fun onAction3() {
        val rawMimeType = currentRecord?.firstResult
        try {
            rawMimeType?.downloadFile?.let { path -> FileUtils.openFile(baseActivity, File(path)) }
        } catch (throwable: Exception) {
            PdfUtils.showToastText(baseActivity.getString(R.string.toast_task_failed))
        }
    }

    /**
     * The save runs only after permission is granted, in a coroutine bound to the fragment's
     * lifecycle.
     */
    override fun onAction4() {
        PermissionHelper.requestPermission(baseActivity) {
            currentRecord?.let { lifecycleScope.launch { pdfViewModel.saveCorpFile2Album(it) } }
        }

    }

    /**
     * CAD results share directly. Other types set loading7 and run a 0 to 100 animator over 2000
     * ms, whose listener receives the view model.
     */
    override fun onAction5() {
        if (isCadFormat) {
            onAction2()
        } else {
            pdfViewModel.loading7.postValue(true)
            val valueAnimator = ValueAnimator.ofInt(0, 100)
            valueAnimator.duration = 2000
            valueAnimator.addUpdateListener(ViewAnimatorUpdateListener(pdfViewModel))
            valueAnimator.start()
        }
    }

    /**
     * Both branches return true: while loading it only shows a toast, otherwise it routes home
     * first.
     */
    override fun isFullScreen(): Boolean {
        return if (pdfViewModel.loadingState.value == true) {
            PdfUtils.showToastText(getString(R.string.desc_data_loading))
            true
        } else {
            RouteNavigator.navigate(baseActivity, "context", "/app/main", baseActivity)
            true
        }
    }
}
