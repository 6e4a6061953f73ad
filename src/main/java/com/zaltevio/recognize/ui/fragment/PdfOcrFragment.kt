/*
 * Shows progress while a PDF is split and recognized, taking the path, OCR type and optional
 * password from the fragment arguments. onBindingReady fills the labels and subscribes to the
 * activity-scoped PdfOcrViewModel's progress and result LiveData, and only then starts
 * splitAndOcr. A negative progress value marks failure, while a record result opens the OCR result
 * page. Choosing the cancel action in the dialog cancels the view model job and finishes the
 * activity.
 */
package com.zaltevio.recognize.ui.fragment

import androidx.fragment.app.activityViewModels
import app.ui.hilt.HiltPdfOcrFragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.zaltevio.recognize.R
import com.zaltevio.recognize.model.bean.RCOcrType
import app.ui.binding.ProgressBinding5
import app.ui.dialog.ConfirmPopup
import app.ext.setOnSingleClick
import kotlinx.coroutines.cancel
import route.navigateToFragment
import java.io.File

// PDF 识别进度页面
@Route(path = "/app/PDF_OCR")
class PdfOcrFragment : HiltPdfOcrFragment<ProgressBinding5>() {
    // 待识别的 PDF 文件路径
    private val mPdfPath by lazy { arguments?.getString("path") ?: "" }
    /**
     * Defaults to PdfOcr when no ocrType argument is supplied.
     */
    private val mOcrType by lazy {
        arguments?.getSerializable("ocrType") as RCOcrType? ?: RCOcrType.PdfOcr
    }
    /**
     * Stays null when no password was passed and goes to splitAndOcr as is.
     */
    private val mPassword by lazy { arguments?.getString("password") }
    /**
     * Scoped to the host activity, so its job and LiveData are shared with other fragments of that
     * activity.
     */
    private val viewModel by activityViewModels<PdfOcrViewModel>()

    override fun onBindingReady(dataBinding: ProgressBinding5) {
        mDataBinding.unitText.text = mOcrType.des
        mDataBinding.hintText.text = File(mPdfPath).name
        mDataBinding.tvCancel.setOnSingleClick {
            showCancelDialog()
        }
        observeViewModel(viewModel)
        observeLiveData(viewModel.progress2) {
            // For example, -1 shows the failure text and leaves the bar unchanged, while 42 sets
            // the bar to 42 and the label to "42%".
            if (it < 0) {
                mDataBinding.valueText.text = "识别失败"
            } else {
                mDataBinding.progressBar.progress = it
                mDataBinding.nameText.text = "${it}%"
            }
        }
        observeLiveData(viewModel.recordResult) {
            // Always sent empty.
            val resultIds = ArrayList<String>()
            navigateToFragment("/app/ocrResult").withParcelable("paramOne", it.asLite())
                .withInt("index", 0)
                .withStringArrayList("listIds", resultIds)
                .withBoolean("preview", false)
                .withBoolean("boxMode", false)
                .withBoolean("backToHome", true)
                .withBoolean("showDialogByPdf", true)
                .navigation(baseActivity)
        }
        viewModel.splitAndOcr(mPdfPath, mOcrType, mPassword)
    }

    fun showCancelDialog() {
        ConfirmPopup(
            baseActivity,
            R.string.warm_prompted,
            R.string.ensure_exit_pdf_progress,
            R.string.button_affirm
        ).apply {
            onConfirm = {
                dismiss()
            }
            // Only this branch stops recognition and leaves; onConfirm just closes the dialog and
            // lets the job keep running.
            onCancel = {
                dismiss()
                viewModel.job?.cancel("")
                baseActivity.finish()
            }
        }.showCenter()
    }

    override fun getLayoutId(): Int = R.layout.fragment_progress

    /**
     * Every call opens the cancel dialog as a side effect before returning true.
     */
    override fun isFullScreen(): Boolean {
        showCancelDialog()
        return true
    }
}
