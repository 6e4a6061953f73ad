/*
 * Lists local documents for the current operation and routes the one the user taps to that
 * operation. The activity-scoped SearchPDFViewModel supplies the file list and the finished
 * record, both observed in initView, which also starts loading files and opens the keyboard. A tap
 * goes through onFileClick, which checks that the file exists, its size, and whether a PDF opens
 * without a password. It then reaches processFile directly, or later through the password dialog
 * and PasswordCallback. processFile rejects cases the operation cannot handle, sends non-VIP users
 * to the upgrade route, and otherwise dispatches on ocrType to a result, a screen or the view
 * model.
 */
package com.zaltevio.recognize.ui.fragment

import app.scan.MultiCallbackListener
import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View

import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.android.arouter.facade.annotation.Route
import com.zaltevio.recognize.R
import com.zaltevio.recognize.global.Config
import com.zaltevio.recognize.model.bean.PdfOptions
import com.zaltevio.recognize.model.bean.RCOcrRecordBean
import com.zaltevio.recognize.model.bean.RCOcrType
import com.zaltevio.recognize.model.bean.RCTranLangType
import com.zaltevio.recognize.model.local.LocalPicToPDF
import com.zaltevio.recognize.router.RouterUtils
import com.zaltevio.recognize.utils.FileUtils
import com.zaltevio.recognize.utils.LocalFileLoader
import com.zaltevio.recognize.utils.QuickToast

import app.ocr.ui.FileListAdapter
import app.ui.binding.EditSearchBindingBase as LayoutSearchDocumentBinding
import app.ui.hilt.SearchPdfFragmentBase
import app.ui.hilt.SearchPdfTextWatcher
import app.util.FontUtils
import app.common3.FileSizeChecker
import app.device.Utils
import com.itextpdf.kernel.pdf.PdfDocument
import com.itextpdf.kernel.pdf.PdfReader
import com.zaltevio.recognize.ui.dialog.InputPwdDialog
import util.StringUtils
import app.common3.OcrTextConstants
import app.common3.HashUtils as OcrTypeNames
import app.common3.EventTracker
import app.scan.RouteNavigator
import app.nav.OcrRecordPostcard
import app.settings.SettingsStore
import app.ext.setVisibleOrGone
import java.io.File

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Route(path = "/app/searchPDF")
class RCSearchPDFFragment : SearchPdfFragmentBase<LayoutSearchDocumentBinding>() {
    /**
     * Null until initView creates it, so every use goes through a safe call.
     */
    var adapter: FileListAdapter? = null

    /**
     * Must be assigned before any tap reaches onFileClick or processFile; otherwise Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var quickToast: QuickToast
    /**
     * Read once from the "paramTwo" argument; missing arguments or a missing key fall back to
     * Pdf2Word.
     */
    val ocrType: RCOcrType by lazy {
        arguments?.getSerializable("paramTwo") as RCOcrType? ?: RCOcrType.Pdf2Word
    }
    /**
     * Both translate languages may be null and are only passed on to openQuickTransform.
     */
    private val preDocumentTranslateLanguage by lazy {
        arguments?.getSerializable("preDocumentTranslateLanguage") as RCTranLangType?
    }
    private val postDocumentTranslateLanguage by lazy {
        arguments?.getSerializable("postDocumentTranslateLanguage") as RCTranLangType?
    }
    /**
     * Scoped to the host activity, so it outlives this fragment and is shared with anything else
     * in that activity.
     */
    val viewModel: SearchPDFViewModel by activityViewModels()

    override fun getLayoutId(): Int = R.layout.layout_search_document
    override fun onViewClick(view: View) {
        super.onViewClick(view)

        if (view == mDataBinding.ivBack) {
            StringUtils.hideKeyboardForActivity(baseActivity)
            baseActivity.finish()
        }
    }

    override fun initView(dataBinding: LayoutSearchDocumentBinding) {
        mDataBinding.setClick(this)
        observeViewModel(viewModel)
        // A finished record opens the preview screen with an empty idList and its function bar
        // hidden.
        observeLiveData<RCOcrRecordBean>(viewModel.recordLiveData) {
            val idList = ArrayList<String>()
            OcrRecordPostcard.buildRecordPostcard(
                it,
                FontUtils.navigateToFragment("/app/pdfImagePreView"),
                "record",
                "backToHome",
                false
            ).withStringArrayList("idList", idList).withBoolean("isShowFunc", false).navigation(baseActivity)
        }
        adapter = FileListAdapter(baseActivity)
        mDataBinding.recyclerView.layoutManager = LinearLayoutManager(baseActivity)
        mDataBinding.recyclerView.adapter = adapter
        adapter?.marker = MultiCallbackListener(this)
        // A non-empty list replaces the adapter's items wholesale; an empty list leaves the old
        // items in place and only switches to the empty view, which hides the list.
        observeLiveData<ArrayList<LocalFileLoader.LocalFileItem>>(viewModel.files) {
            if (it.size > 0) {
                adapter?.let { fileAdapter ->
                    fileAdapter.items.clear()
                    fileAdapter.items.addAll(it)
                    fileAdapter.notifyDataSetChanged()
                }
                setEmptyState(false)
            } else {
                setEmptyState(true)
            }
        }

        dataBinding.etSearch.addTextChangedListener(SearchPdfTextWatcher(this))
        // Loading starts before the pause, so the keyboard opens without waiting for the files.
        lifecycleScope.launch {
            viewModel.getLocalFiles(ocrType)
            // Short pause so the search field is laid out before the keyboard opens
            delay(60)
            StringUtils.showKeyboard(mDataBinding.etSearch)

        }
    }

    /**
     * A tapped file is checked (it exists, its size) and processed; a PDF that does not open
     * without a password asks for one first (PasswordCallback processes it with the password).
     */
    fun onFileClick(item: LocalFileLoader.LocalFileItem) {
        if (!Utils.allowClick()) return
        if (!File(item.path).exists()) {
            quickToast.show(R.string.rc_ocr_file_not_exist)
            return
        }
        // A non-null errMsg means the file is too large for this ocrType, and the tap stops there.
        FileSizeChecker.checkOverSize(item.path, ocrType).errMsg?.let {
            quickToast.show(it)
            return
        }
        if (FileUtils.isPdfFile(item.path)) {
            // Locked means that opening the document threw, so any exception, not only a missing
            // password, leads to the password prompt.
            val locked = try {
                val reader = PdfReader(item.path)
                // If PdfDocument cannot be built, the reader is closed here and the exception is
                // rethrown to the outer catch.
                val document = try { PdfDocument(reader) } catch (e: Exception) { runCatching { reader.close() }; throw e }
                runCatching { document.close() }
                false
            } catch (e: Exception) {
                e.printStackTrace()
                true
            }
            if (locked) {
                // The dialog calls PasswordCallback with the typed password, which re-enters
                // processFile for this file.
                InputPwdDialog().apply { onConfirm = PasswordCallback(this@RCSearchPDFFragment, item) }.showDialog(baseActivity)
                return
            }
        }
        // Non-PDF files and PDFs that opened pass an empty password, not null.
        processFile(item.path, "")
    }

    fun setEmptyState(empty: Boolean) {
        mDataBinding.recyclerView.setVisibleOrGone(!empty)
        mDataBinding.llNoFile.setVisibleOrGone(empty)
    }

    fun processFile(file: String, pwd: String?) {
        // An empty password means the PDF opened without one, so there is nothing to decrypt; null
        // is treated the same way.
        if (ocrType == RCOcrType.PdfDecryption && TextUtils.isEmpty(pwd)) {
            quickToast.showMessage(getString(R.string.no_need_decryption))
            return
        }
        if (ocrType == RCOcrType.PdfSplit) {
            // Splitting needs at least two pages; the count is read with the password so that
            // locked files can be counted.
            if (LocalPicToPDF.getPageCount(file, pwd) <= 1) {
                quickToast.showMessage(getString(R.string.not_support_only_one_page))
                return
            }
        }
        // These six types share one path through viewModel.edit; the if-chain below checks merge
        // and split first, then this set, then the OCR set.
        val isPdfTool = (ocrType == RCOcrType.PdfWatermark
                || ocrType == RCOcrType.PdfSign
                || ocrType == RCOcrType.PdfCompress
                || ocrType == RCOcrType.PdfEncrypt
                || ocrType == RCOcrType.PdfDirection
                || ocrType == RCOcrType.PdfSize)


        if (!SettingsStore.getUser().isVip()) {
            // Non-VIP users are sent to the upgrade page
            Config.isOcrTypeEnabled(ocrType)
            val activity = baseActivity
            val ocrTypeSource = OcrTypeNames.getOcrTypeLabel(ocrType)
            // Shared static labels: the primary label becomes this operation's name and the
            // secondary label is cleared before the event is tracked.
            OcrTextConstants.primaryText = ocrTypeSource
            OcrTextConstants.secondaryText = ""

            if (!TextUtils.isEmpty(OcrTextConstants.primaryText)) {
                EventTracker.instance.trackCashier(
                    "页面收银台",
                    OcrTextConstants.primaryText,
                    OcrTextConstants.tertiaryText
                )
            }

            RouteNavigator.navigate(
                "/app/vipBlueForever",
                "showUpgrade",
                false,
                "showdialog",
                true,
                activity
            )
        } else {
            // Merge hands the picked file back to the calling activity as PdfOptions (name without
            // directory, path, password, size in bytes) and closes this screen.
            if (ocrType == RCOcrType.PdfMerge) {
                val activity = baseActivity

                val intent = Intent()
                intent.putExtra(
                    "paramOne",
                    PdfOptions(FileUtils.instance.stripDirectory(file), file, pwd, File(file).length())
                )
                activity.setResult(Activity.RESULT_OK, intent)
                baseActivity.finish()
            } else if (ocrType == RCOcrType.PdfSplit) {
                FontUtils.navigateToFragment("/app/splitPdf").withString("paramOne", file).also {
                    // paramTwo is added only for a non-null password; the taps in this file always
                    // pass one, either empty or typed.
                    if (pwd != null) {
                        it.withString("paramTwo", pwd)
                    }
                }.navigation(baseActivity)
            } else if (isPdfTool) {
                // A null password is passed as an empty string.
                viewModel.edit(file, pwd ?: "", ocrType)
            } else if (PdfOcrViewModel.pdfOcrTypes.contains(ocrType)) {
                FontUtils.navigateToFragment("/app/PDF_OCR")
                    .withString("path", file).withSerializable("ocrType", ocrType)
                    .withString("password", pwd)
                    .navigation(baseActivity)
            } else {
                // Every other type goes to the quick transform, together with the optional
                // translate languages.
                RouterUtils.openQuickTransform(
                    baseActivity,
                    ocrType,
                    file,
                    pwd,
                    preDocumentTranslateLanguage,
                    postDocumentTranslateLanguage
                )
            }
        }
    }
}
