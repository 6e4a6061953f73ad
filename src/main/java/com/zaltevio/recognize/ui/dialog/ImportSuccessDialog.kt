/*
 * Offers conversion actions for an imported file, choosing them by file type: a PDF gets two
 * options, and PPT, Excel and Word files get one each. Any other type gets none, and the dialog
 * then refuses to show. The init block fills the bar's panels and stores the chosen pair in menus,
 * which showCenter reads. onMenuClick routes a chosen menu. Translate types go straight to the
 * membership or upload page. Other types first probe a PDF for a password, then go through
 * openOcrPage. Every path finishes the hosting activity.
 */
package com.zaltevio.recognize.ui.dialog

import ui2.ClickDispatcher
import android.text.TextUtils
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import app.common3.EventTracker
import app.common3.OcrTextConstants
import app.common3.OcrTextConstants as PayEntrance
import app.dialog.BaseDialog
import route.RouteBuilder
import app.ui.binding.ActionBarBinding
import app.ui.dialog.ImportSuccessClickListener
import app.settings.SettingsStore as UserManager
import com.itextpdf.kernel.crypto.BadPasswordException
import com.itextpdf.kernel.pdf.PdfDocument
import com.itextpdf.kernel.pdf.PdfReader
import com.zaltevio.recognize.R
import com.zaltevio.recognize.global.Config
import com.zaltevio.recognize.model.bean.HomeMenu
import com.zaltevio.recognize.model.bean.RCOcrType
import com.zaltevio.recognize.router.RouterUtils
import com.zaltevio.recognize.utils.FileUtils
import pdf.util.PdfUtils
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class ImportSuccessDialog(private val activity: AppCompatActivity, private val filePath: String) :
    BaseDialog<ActionBarBinding>(
        activity, LayoutInflater.from(activity).inflate(R.layout.dialog_action_bar, null), false
    ) {

    /**
     * Null when the file type has no conversion; the second element is null for types that offer
     * only one option.
     */
    private var menus: Pair<HomeMenu, HomeMenu?>? = null

    /**
     * Types in this list skip the PDF password probe in onMenuClick and go to the translation
     * upload page instead of openOcrPage.
     */
    private val mTranslateFunc by lazy {
        arrayListOf(
            RCOcrType.PPTTranslate,
            RCOcrType.DocumentsTranslate,
            RCOcrType.ExcelTranslate
        )
    }

    init {
        // Branches are tried in order, so a path that several FileUtils checks accept takes the
        // first match; for example, a path judged a PDF always gets Pdf2Word and Pdf2Image.
        val pair = when {
            FileUtils.isPdfFile(filePath) -> Pair(
                HomeMenu(
                    R.id.iv_pdf2word,
                    R.drawable.ic_pdf2word,
                    R.string.menu_pdf2word,
                    ocrType = RCOcrType.Pdf2Word
                ),
                HomeMenu(
                    R.id.iv_pdf2image,
                    R.drawable.ic_pdf2image,
                    R.string.menu_pdf2img,
                    ocrType = RCOcrType.Pdf2Image
                )
            )

            FileUtils.isPptFile(filePath) -> Pair(
                HomeMenu(
                    R.id.iv_ppt2pdf,
                    R.drawable.ic_ppt2pdf,
                    R.string.menu_ppt2pdf,
                    ocrType = RCOcrType.Ppt2Pdf
                ), null
            )

            FileUtils.isExcelFile(filePath) -> Pair(
                HomeMenu(
                    R.id.iv_excel2pdf,
                    R.drawable.ic_excel2pdf,
                    R.string.menu_excel2pdf,
                    ocrType = RCOcrType.Excel2Pdf
                ), null
            )

            FileUtils.isWordFile(filePath) -> Pair(
                HomeMenu(
                    R.id.iv_word2pdf,
                    R.drawable.ic_word2pdf,
                    R.string.menu_word2pdf,
                    ocrType = RCOcrType.Word2Pdf
                ), null
            )

            else -> null
        }
        menus = pair

        // The first menu fills the left panel and the second fills the right; the 0 or 1 passed to
        // each listener tells the two sides apart, and the right panel stays unbound when second
        // is null.
        pair?.apply {
            binding.apply {
                first?.let {
                    leftIcon.setImageResource(it.icon)
                    titleText.setText(it.nameRes)
                    leftPanel.setOnClickListener(ImportSuccessClickListener(this@ImportSuccessDialog, it, 0))
                }

                second?.let {
                    rightIcon.setImageResource(it.icon)
                    subtitleText.setText(it.nameRes)
                    rightPanel.setOnClickListener(ImportSuccessClickListener(this@ImportSuccessDialog, it, 1))
                }
            }
        }
        // The action button is wired whether or not any menu was found.
        binding.actionButton.setOnClickListener(ClickDispatcher(this@ImportSuccessDialog))
    }

    override fun showCenter() {
        // The dialog appears only when init matched a file type; otherwise the user sees an
        // unsupported-file-type toast and nothing is shown.
        if (menus != null) super.showCenter()
        else PdfUtils.showToastResId(R.string.unsupported_file_type)
    }

    fun onMenuClick(menu: HomeMenu) {
        dismiss()
        // Precondition: every menu passed in must carry an ocrType, or this throws
        // NullPointerException.
        val ocrType = menu.ocrType!!
        if (mTranslateFunc.contains(ocrType)) {
            // 翻译功能：非会员先进入会员页，会员进入上传翻译页
            val filePath = filePath
            // PayEntrance is an alias of OcrTextConstants, so the entrance computed here and the
            // fields set next live in the same shared object; source is reset to empty, and the
            // cashier event is tracked only when the entrance is non-empty.
            if (!UserManager.getUserInfo().isVip) {
                Config.recordOcrType(ocrType)
                val entrance = OcrTextConstants.entranceOf(ocrType)
                PayEntrance.entrance = entrance
                PayEntrance.source = ""
                if (!TextUtils.isEmpty(PayEntrance.entrance)) {
                    EventTracker.trackCashier("页面收银台", PayEntrance.entrance, PayEntrance.extra)
                }
                RouteBuilder.build("/app/vipBlueForever").withBoolean("showUpgrade", false)
                    .withBoolean("showdialog", true).navigation(activity)
            } else {
                RouteBuilder.build("/app/uploadDoc2TranslateNew").withSerializable("paramTwo", ocrType)
                    .withString("path", filePath).withString("pdf_password", "").navigation(activity)
            }
            // The activity is finished on both the membership and the upload branch.
            activity.finish()
        } else {
            // Non-PDF files keep this false and open with an empty password.
            var needPassword = false
            if (FileUtils.isPdfFile(filePath)) {
                var reader: PdfReader? = null
                // The probe opens the file with no password: success gives false, while
                // BadPasswordException or any other failure gives true, so an unreadable PDF also
                // leads to the password prompt.
                needPassword = try {
                    reader = PdfReader(filePath)
                    val pdfDocument = PdfDocument(reader)
                    // A failed close is only logged; the document still counts as not needing a
                    // password.
                    try {
                        pdfDocument.close()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    false
                } catch (e: BadPasswordException) { //文档有密码
                    e.printStackTrace()
                    runCatching { reader?.close() }
                    true
                } catch (e: Exception) {
                    e.printStackTrace()
                    runCatching { reader?.close() }
                    true
                }
            }
            // The entered password reaches openOcrPage only through onConfirm, so the OCR page
            // opens only after the password dialog confirms.
            if (needPassword) {
                val inputPwdDialog = InputPwdDialog()
                inputPwdDialog.onConfirm = {
                    openOcrPage(filePath, ocrType, it)
                }
                inputPwdDialog.showDialog(activity)
            } else {
                openOcrPage(filePath, ocrType, "")
            }
        }
    }

    /**
     * This repeats the membership gate from onMenuClick. Non-members are sent to the membership
     * page and their type is recorded. Members open the quick-transform page with the path, type
     * and password. The activity is finished in both cases.
     */
    fun openOcrPage(path: String, type: RCOcrType, password: String) {
        if (!UserManager.getUserInfo().isVip) {
            Config.recordOcrType(type)
            val entrance = OcrTextConstants.entranceOf(type)
            PayEntrance.entrance = entrance
            PayEntrance.source = ""
            if (!TextUtils.isEmpty(PayEntrance.entrance)) {
                EventTracker.trackCashier("页面收银台", PayEntrance.entrance, PayEntrance.extra)
            }
            RouteBuilder.build("/app/vipBlueForever").withBoolean("showUpgrade", false)
                .withBoolean("showdialog", true).navigation(activity)
        } else {
            RouterUtils.openQuickTransform(
                activity,
                type,
                path,
                password
            )
        }
        activity.finish()
    }


}
