/*
 * Shows a PDF file in a vertical page viewer, keeps the title text at the current page over the
 * page count, and offers conversion to Excel, PPT or Word, sharing and watermark removal. The
 * arguments supply the file path, a record and a list of record ids. Once the binding is ready,
 * the PDF loads and the view model is asked for the record; each record it later delivers replaces
 * the argument copy. Conversions go through the view model, and their result opens the office
 * preview route. Non-VIP users are sent to an upgrade page, and after watermark removal onResume
 * waits for VIP status before rebuilding and reloading the PDF.
 */
package com.zaltevio.recognize.ui.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.activityViewModels
import app.common3.EventTracker
import app.common3.OcrTextConstants as PayEntrance
import app.common3.ShareHelper
import app.common3.UiLabels
import app.ext.setVisibleOrGone
import app.nav.OcrRecordPostcard
import route.navigateToFragment
import app.scan.RouteNavigator
import app.settings.SettingsStore
import app.ui.binding.PdfViewerBinding
import app.ui.dialog.ActionDialog
import app.ui.hilt.PdfPreviewFragmentBase
import com.alibaba.android.arouter.facade.annotation.Route
import com.solnero.pdfkits.pdfviewer.listener.OnPageChangeListener
import com.zaltevio.recognize.R
import com.zaltevio.recognize.ui.viewmodel.getRecordById
import com.zaltevio.recognize.model.bean.RCOcrRecordBean
import com.zaltevio.recognize.model.bean.RCToPDFFileType
import java.io.File
import ui.model.ItemBuilder
import ui.model.ViewItem

/**
 * 预览PDF文件
 */
@Route(path = "/app/pdfPreview")
class RCPDFPreviewFragment : PdfPreviewFragmentBase<PdfViewerBinding>(), OnPageChangeListener {

    companion object {
        const val DEFAULT_PAGE = 0
    }

    /**
     * Scoped to the host activity, so this view model and its result and record LiveData are
     * shared with other fragments of that activity instead of being recreated with this fragment.
     */
    private val viewModel by activityViewModels<PDFPreviewViewModel>()

    /**
     * Set only when the watermark-removal upgrade page is opened; onResume checks it to rebuild
     * the PDF once the user has become VIP, then clears it.
     */
    private var waitingForVip = false
    private lateinit var filePath: String
    private lateinit var recordIds: ArrayList<String>
    /**
     * Starts as the argument record and is replaced by each value of the view model's record
     * LiveData, so getDisPlayImages and the rebuild in onResume use the latest one.
     */
    private lateinit var record: RCOcrRecordBean

    override fun getLayoutId(): Int = R.layout.activity_pdf_viewer

    /**
     * A missing path becomes an empty string and missing ids an empty list, but a missing record
     * throws, since later steps read record.id and its OCR results.
     */
    override fun handleArguments(args: Bundle) {
        filePath = args.getString("paramOne") ?: ""
        record = args.getParcelable("paramTwo")!!
        recordIds = args.getStringArrayList("listIds") ?: arrayListOf()
    }

    override fun onBindingReady(binding: PdfViewerBinding) {
        val pdfViewerBinding = binding
        pdfViewerBinding.setClickListener(this)
        observeViewModel(viewModel)

        // Each conversion result is a record that is forwarded straight to the office preview
        // screen.
        observeLiveData(viewModel.result) {
            goOfficePreview(it)
        }
        observeLiveData(viewModel.recordLiveData) {
            record = it
        }

        // Loading comes before the record request, so the viewer shows the file from the arguments
        // whatever the request later returns.
        loadPdf()
        viewModel.getRecordById(record.id, listIds = recordIds)
    }


    private fun goOfficePreview(data: RCOcrRecordBean) {
        OcrRecordPostcard.buildRecordPostcard(
            data, navigateToFragment("/app/officePreview"),
            "paramOne", "paramTwo", false
        ).navigation(baseActivity)
    }

    /**
     * Collects each OCR result's display image in order; this list is sent with every conversion
     * request, and an empty result list gives an empty list.
     */
    private fun getDisPlayImages(): ArrayList<String> {
        val result: ArrayList<String> = arrayListOf()
        record.ocrResult.forEach { item ->
            result.add(item.displayImage)
        }
        return result
    }

    /**
     * The binding's divider views act as the action buttons; each branch logs an event named after
     * its action, and conversions run only when checkVipOrUpgrade returns true.
     */
    override fun onViewClick(view: View) {
        val pdfViewerBinding = binding as PdfViewerBinding
        when (view) {
            //转excel
            pdfViewerBinding.divider -> {
                EventTracker.trackEvent("PDF预览", tracked = "转excel")
                if (checkVipOrUpgrade("转excel")) {
                    viewModel.pdfToOffice(filePath, RCToPDFFileType.EXCEL, getDisPlayImages())
                }
            }

            //转ppt
            pdfViewerBinding.divider3 -> {
                EventTracker.trackEvent("PDF预览", tracked = "转ppt")
                if (checkVipOrUpgrade("转ppt")) {
                    viewModel.pdfToOffice(filePath, RCToPDFFileType.PPT, getDisPlayImages())
                }
            }

            //分享
            pdfViewerBinding.divider4 -> {
                EventTracker.trackEvent("PDF预览", tracked = "分享")
                if (SettingsStore.user.isVip()) {
                    ShareHelper.shareFile(baseActivity, filePath)
                } else {
                    // Non-VIP users get an ActionDialog built for the same file instead of a
                    // direct share.
                    ActionDialog(baseActivity, filePath).show()
                }
            }
            //word
            pdfViewerBinding.divider5 -> {
                EventTracker.trackEvent("PDF预览", tracked = "转word")
                if (checkVipOrUpgrade("转word")) {
                    viewModel.pdfToOffice(filePath, RCToPDFFileType.WORD, getDisPlayImages())
                }
            }
            //去水印
            pdfViewerBinding.divider2 -> {
                EventTracker.trackEvent("PDF预览", tracked = "去水印")
                UiLabels.labelFive =
                    EventTracker.resolveLabel(UiLabels.labelFour, "去水印")
                EventTracker.setLabel(label6 = UiLabels.labelFive)
                // Unlike the conversion branches, this branch opens the upgrade page without
                // checking VIP status and marks the fragment so that onResume rebuilds the PDF on
                // return.
                waitingForVip = true
                // open the upgrade page
                val activity = baseActivity
                PayEntrance.entrance = ""
                PayEntrance.source = ""
                if (!TextUtils.isEmpty(PayEntrance.entrance)) {
                    EventTracker.trackCashier("页面收银台", PayEntrance.entrance, PayEntrance.extra)
                }
                RouteNavigator.navigate("/app/vipBlueForever", "showUpgrade", false, "showdialog", true, activity)
            }
        }
    }


    private fun loadPdf() {
        val pdfViewerBinding = binding as PdfViewerBinding
        // This fragment is the page-change listener, so every page change rewrites the title text
        // through onPageChanged.
        pdfViewerBinding.pdfView.fromFile(File(filePath))
            .enableSwipe(true) // allows to block changing pages using swipe
            .swipeHorizontal(false)
            .enableDoubletap(false)
            .onPageChange(this)
            .enableAnnotationRendering(true) // render annotations (such as comments, colors or forms)
            .password(null)
            .scrollHandle(null)
            .enableAntialiasing(true) // improve rendering a little bit on low-res screens
            // spacing between pages in dp. To define spacing color, set view background
            .spacing(10)
            .load()
    }

    /**
     * Returns true at once for VIP users; otherwise it sets the tracking label from backWay, opens
     * the upgrade route and returns false, so the caller skips its action.
     */
    private fun checkVipOrUpgrade(backWay: String): Boolean {
        return if (SettingsStore.user.isVip()) {
            true
        } else {
            UiLabels.labelFive =
                EventTracker.resolveLabel(UiLabels.labelFour, backWay)
            EventTracker.setLabel(label6 = UiLabels.labelFive)
            // open the upgrade page
            val activity = baseActivity
            PayEntrance.entrance = ""
            PayEntrance.source = ""
            if (!TextUtils.isEmpty(PayEntrance.entrance)) {
                EventTracker.trackCashier("页面收银台", PayEntrance.entrance, PayEntrance.extra)
            }
            RouteNavigator.navigate("/app/vipBlueForever", "showUpgrade", false, "showdialog", true, activity)
            false
        }
    }

    /**
     * The title shows only the file's name, e.g. a path ending in /docs/scan.pdf gives scan.pdf.
     */
    override fun getTitleConfig(): ViewItem? {
        val file = File(filePath)
        return ItemBuilder(R.drawable.back, null).createDraft(file.name).toItem()
    }

    override fun getStatusBarColor(): Int {
        return getColorRes(R.color.white)
    }


    override fun onPageChanged(page: Int, pageCount: Int) {
        val pdfViewerBinding = binding as PdfViewerBinding
        // Shows the page value as the viewer reports it over the count, e.g. page 2 with 5 pages
        // reads 2/5.
        pdfViewerBinding.titleText.text = "$page/$pageCount"
    }

    override fun onResume() {
        super.onResume()
        // The rebuild happens only after the watermark action and once the user is VIP; picToPDF's
        // callback receives the new path as its receiver, which replaces filePath before the
        // viewer reloads.
        if (waitingForVip) {
            if (SettingsStore.user.isVip()) {
                waitingForVip = false
                viewModel.picToPDF(record) {
                    filePath = this
                    loadPdf()
                }
            }
        }
        val pdfViewerBinding = binding as PdfViewerBinding
        // These views are hidden for VIP users and shown otherwise, and this is rechecked on every
        // resume so that a purchase made on the upgrade page takes effect on return.
        pdfViewerBinding.contentLayout.setVisibleOrGone(!SettingsStore.user.isVip())
        pdfViewerBinding.backImage.setVisibleOrGone(!SettingsStore.user.isVip())
        pdfViewerBinding.closeImage.setVisibleOrGone(!SettingsStore.user.isVip())
        pdfViewerBinding.shareImage.setVisibleOrGone(!SettingsStore.user.isVip())
        pdfViewerBinding.moreImage.setVisibleOrGone(!SettingsStore.user.isVip())
    }


}
