/*
 * Lets the user pick a local file from a list and sends it on according to the host's OCR type.
 * Missing or oversized files are refused, and a password is asked for when a PDF will not open
 * without one. The file is then handed back to the caller, opened in a preview or conversion
 * route, processed by the host, or, for users who are not VIP, replaced by the vipBlueForever
 * route. The host must set callback and toast before a row is clicked, because the click path
 * dereferences both.
 */
package app.ui.hilt

import app.scan.MultiCallbackListener
import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import com.zaltevio.recognize.R
import com.zaltevio.recognize.global.Config
import com.zaltevio.recognize.model.bean.PdfOptions
import com.zaltevio.recognize.model.bean.RCOcrType
import com.zaltevio.recognize.model.bean.RCTranLangType
import com.zaltevio.recognize.model.local.LocalPicToPDF
import com.zaltevio.recognize.router.RouterUtils
import com.zaltevio.recognize.ui.fragment.TutorialNavigation
import com.zaltevio.recognize.utils.FileUtils
import com.zaltevio.recognize.utils.LocalFileLoader
import com.zaltevio.recognize.utils.QuickToast
import app.ui.binding.LottieListBinding
import app.ocr.ui.FileListAdapter
import app.settings.SettingsStore
import app.ext.setOnSingleClick
import app.common3.OcrTextConstants as EntranceNames
import app.common3.EventTracker
import app.common3.OcrTextConstants as PayTrackState
import app.common3.FileSizeChecker
import app.device.Utils
import com.itextpdf.kernel.pdf.PdfDocument
import com.itextpdf.kernel.pdf.PdfReader
import com.zaltevio.recognize.ui.dialog.InputPwdDialog
import com.zaltevio.recognize.ui.fragment.ImagePasswordCallback
import java.io.File

class OcrTypeDispatchFragment : OcrTypeDispatchFragmentBase<ViewDataBinding>() {

    companion object {

        /**
         * Shared with PdfOcrViewModel; openFile sends any type in this collection to the PDF_OCR
         * route with the path, type and password.
         */
        val pdfOcrTypes = com.zaltevio.recognize.ui.fragment.PdfOcrViewModel.pdfOcrTypes
    }

    /**
     * Must be assigned before onFileClick or openFile runs; reading a lateinit var before that
     * throws UninitializedPropertyAccessException.
     */
    lateinit var toast: QuickToast

    /**
     * Supplied by the host: openFile asks it for the OCR type on each branch and for both
     * languages when opening the quick transform, and passes the six directly processed PDF types
     * to startProcess.
     */
    interface OcrTypeProvider {
        fun getOcrType(): RCOcrType
        fun getTargetLangType(): RCTranLangType?
        fun getTranLangType(): RCTranLangType?
        fun startProcess(filePath: String, password: String, ocrType: RCOcrType)
    }
    /**
     * Nullable, yet onFileClick and most of openFile use !!, so a click with no callback set
     * throws a NullPointerException.
     */
    var callback: OcrTypeProvider? = null

    var adapter: FileListAdapter? = null

    override fun getLayoutId() = R.layout.fragment_item_scan_pdf
    override fun hasStatusBar() = false

    override fun initView(dataBinding: ViewDataBinding) {
        (mDataBinding as LottieListBinding).run {
            lottieView.imageAssetsFolder = "images/"
            lottieView.setAnimation("scaning.json")
            lottieView.repeatCount = -1
            lottieView.playAnimation()

            adapter = FileListAdapter(baseActivity)
            recyclerView.layoutManager = LinearLayoutManager(baseActivity)
            recyclerView.adapter = adapter
            adapter?.marker = MultiCallbackListener(this@OcrTypeDispatchFragment)

            titleText.setOnSingleClick(TutorialNavigation(this@OcrTypeDispatchFragment))
        }
    }

    /**
     * A file row was tapped (ClickListener calls this for marker mode 5): a missing file or one
     * too large for the callback's OCR type is refused; a PDF that does not open without a password
     * asks for one first; else the file opens with no password.
     */
    fun onFileClick(item: LocalFileLoader.LocalFileItem) {
        if (!Utils.allowClick()) return
        if (TextUtils.isEmpty(item.path) || !File(item.path).exists()) {
            toast.show(R.string.rc_ocr_file_not_exist)
            return
        }
        // A non-null errMsg means the file is too large for this OCR type, so the message is shown
        // and nothing opens.
        val overSize = FileSizeChecker.checkOverSize(item.path, callback!!.getOcrType())
        overSize.errMsg?.let {
            toast.show(it)
            return
        }
        if (FileUtils.instance.isPdfFile(item.path)) {
            // Starts as locked and is cleared only if both PdfReader and PdfDocument are built
            // without throwing, so any failure, whether a corrupt file or an encrypted one, leads
            // to the password dialog.
            var locked = true
            var reader: PdfReader? = null
            try {
                reader = PdfReader(item.path)
                val document = PdfDocument(reader)
                try {
                    document.close()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                locked = false
            } catch (e: Exception) {
                e.printStackTrace()
                try {
                    // On failure no document was built, so the reader, if it was created, is
                    // closed here.
                    reader?.close()
                } catch (closeError: Exception) {
                    closeError.printStackTrace()
                }
            }
            if (locked) {
                // The confirm handler gets this fragment and the item; the file is not opened from
                // this method.
                InputPwdDialog().apply { onConfirm = ImagePasswordCallback(this@OcrTypeDispatchFragment, item) }.showDialog(baseActivity)
                return
            }
        }
        // Non-PDF files and PDFs that opened freely continue with an empty password.
        openFile(item.path, "")
    }

    fun openFile(path: String, password: String) {
        // onFileClick passes an empty password only for a file that opened without one, so there
        // is nothing to decrypt.
        if(callback?.getOcrType() == RCOcrType.PdfDecryption && TextUtils.isEmpty(password)){
            toast.showMessage(getString(R.string.no_need_decryption))
            return
        }

        // The page count is read with the given password; a split needs at least two pages, so a
        // count of 1 or less is refused.
        if(callback?.getOcrType() == RCOcrType.PdfSplit && LocalPicToPDF.getPageCount(path, password) <= 1){
            toast.showMessage(getString(R.string.not_support_only_one_page))
            return
        }
        // Merge and OFD return before the VIP check, so they run for every user. Merge hands the
        // file back to the calling activity as PdfOptions of the stripped name, path, password and
        // length in bytes.
        if (callback!!.getOcrType() == RCOcrType.PdfMerge){
            baseActivity.setResult(Activity.RESULT_OK, Intent().apply {
                putExtra("paramOne", PdfOptions(FileUtils.stripDirectory(path), path, password, File(path).length()))
            })
            baseActivity.finish()
            return
        }

        if (callback!!.getOcrType() == RCOcrType.OFDReader) {
            app.util.FontUtils.navigateToFragment("/app/OFD_PREVIEW")
                .withString("filePath", path)
                .navigation(baseActivity)

            return
        }
        // 开通会员, 才能处理
        if (!SettingsStore.getUser().isVip()) {
            Config.isOcrTypeEnabled(callback!!.getOcrType())
            val activity = baseActivity
            // The entrance name for this type is stored for payment tracking with an empty source,
            // and the event is logged only when that name is not empty.
            val entrance = EntranceNames.forOcrType(callback?.getOcrType()!!)
            PayTrackState.entrance = entrance
            PayTrackState.source = ""
            if (!TextUtils.isEmpty(PayTrackState.entrance)) {
                EventTracker.track("\u9875\u9762\u6536\u94f6\u53f0", PayTrackState.entrance, PayTrackState.extra)
            }
            // Users who are not VIP leave here, so none of the branches below run for them.
            app.util.FontUtils.navigateToFragment("/app/vipBlueForever").withBoolean("showUpgrade", false).withBoolean("showdialog", true).navigation(activity)
            return
        }

        // pdf切割功能
        if (callback!!.getOcrType() == RCOcrType.PdfSplit) {
            app.util.FontUtils.navigateToFragment("/app/splitPdf")
                .withString("paramOne", path)
                .run { if (password != null) withString("paramTwo", password) else this }
                .navigation(baseActivity)
        } else {
            val ocrType = callback!!.getOcrType()
            // 水印、签名、压缩、加密、方向、尺寸直接处理
            if (ocrType == RCOcrType.PdfWatermark || ocrType == RCOcrType.PdfSign || ocrType == RCOcrType.PdfCompress ||
                ocrType == RCOcrType.PdfEncrypt || ocrType == RCOcrType.PdfDirection || ocrType == RCOcrType.PdfSize) {
                // These six types are processed by the host through startProcess rather than by
                // navigation.
                callback!!.startProcess(path, password, callback!!.getOcrType())
            } else {
                if (pdfOcrTypes.contains(callback!!.getOcrType())){
                    // 跳转PDF识别界面
                    app.util.FontUtils.navigateToFragment("/app/PDF_OCR")
                        .withString("path", path)
                        .withSerializable("ocrType", callback!!.getOcrType())
                        .withString("password", password)
                        .navigation(baseActivity)
                }
                else if(callback?.getOcrType() == RCOcrType.CADChangeVersion) {
                    // CAD转换
                    app.util.FontUtils.navigateToFragment("/app/CAD_CONFIG")
                        .withString("filePath", path)
                        .navigation(baseActivity)
                }
                else {
                    // Translation types go to the document translation route with the type and PDF
                    // password. Every other type opens the quick transform with both host language
                    // types, either of which may be null.
                    if (RCOcrType.isTranslateOcrType(callback!!.getOcrType())){
                        app.util.FontUtils.navigateToFragment("/app/uploadDoc2TranslateNew")
                            .withSerializable("paramTwo", callback!!.getOcrType())
                            .withString("path", path)
                            .withString("pdf_password", password)
                            .navigation(baseActivity)
                    } else {
                        RouterUtils.openQuickTransform(
                            context = baseActivity,
                            ocrType = callback?.getOcrType()!!,
                            filePath = path,
                            password = password,
                            preDocumentTranslateLanguage = callback?.getTargetLangType(),
                            postDocumentTranslateLanguage = callback?.getTranLangType()
                        )
                    }
                }
            }

        }
    }

    fun updateFileList(files: List<LocalFileLoader.LocalFileItem>) {
        // 更新列表Adapter
        adapter?.let {
            it.items = files
            it.notifyDataSetChanged()
        }

        // The footer is hidden either way, and contentLayout shows only when there are no files.
        if (files.isEmpty()) {
            (mDataBinding as LottieListBinding).footerLayout.visibility = View.GONE
            (mDataBinding as LottieListBinding).contentLayout.visibility = View.VISIBLE
        } else {
            (mDataBinding as LottieListBinding).footerLayout.visibility = View.GONE
            (mDataBinding as LottieListBinding).contentLayout.visibility = View.GONE
        }
    }
}
