/*
 * Shows the outcome of a finished conversion for one record passed in under the "paramOne"
 * argument. initView reloads the record by id through the activity-scoped view model and keeps the
 * local record and name label in step with recordLiveData, as the rename popup callback also does.
 * The overridden hooks act on the current record: they share its output file, open a preview or
 * decryption screen, save to the album, or return to the main screen.
 */
package com.zaltevio.recognize.ui.fragment

import android.os.Bundle
import androidx.fragment.app.activityViewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.zaltevio.recognize.R
import com.zaltevio.recognize.ui.viewmodel.getRecordById
import com.zaltevio.recognize.model.bean.RCOcrRecordBean
import com.zaltevio.recognize.model.bean.RCOcrType
import com.zaltevio.recognize.utils.QuickToast
import app.common3.EventTracker
import app.common3.ShareHelper
import app.ui.binding.ProfileBindingBase
import app.ui.dialog.RenameRecordPopup
import app.ext.setVisibleOrGone
import javax.inject.Inject
import route.navigateTo
import route.navigateToFragment
import app.nav.OcrRecordPostcard
import app.ui.hilt.HiltQuickTransformResultFragment
import app.ui.hilt.PhoneLoginActions

@Route(path = "/app/quickTransformResult")
class QuickTransformResultFragment : HiltQuickTransformResultFragment<ProfileBindingBase>(), PhoneLoginActions {
    /**
     * Null until handleArguments reads it; every record-based step below is skipped while it stays
     * null.
     */
    private var record: RCOcrRecordBean? = null

    @Inject
    lateinit var toast: QuickToast

    /**
     * Scoped to the host activity, so fragments in the same activity share this instance and its
     * LiveData.
     */
    val viewModel: PdfTransformResultViewModel by activityViewModels()

    override fun isFullScreen() = true.apply {
        baseActivity.finish()
    }

    override fun handleArguments(args: Bundle) {
        record = args.getParcelable("paramOne")
    }

    override fun getLayoutId(): Int = R.layout.quick_transform_result


    override fun onClose() {
        baseActivity.finish()
    }


    override fun editName() {
        record?.let {
            RenameRecordPopup(baseActivity, it, viewModel) {
                record = it
                binding.tvRecordName.text = it.recordName
            }.dismissDelayed()
        }
    }

    override fun onPause2() {
        record?.let {
            /**
             * Word, PPT and Excel to PDF conversions share the generated PDF path; every other
             * type shares the first result's download file, which may be null.
             */
            when (it.ocrType) {
                RCOcrType.Word2Pdf,
                RCOcrType.Ppt2Pdf,
                RCOcrType.Excel2Pdf -> {
                    ShareHelper.shareFile(baseActivity, it.pdfConfig.pdfPath)
                }

                else -> {

                    ShareHelper.shareFile(baseActivity, it.firstResult?.downloadFile)
                }
            }
        }
    }

    override fun onResume2() {
        record?.let {
            /**
             * Imported-audio transcripts open the office preview with the full record; every other
             * type goes to the decryption result screen with the lite form. The activity finishes
             * afterwards in both cases.
             */
            if (it.ocrType == RCOcrType.ImportAudio2Text) {
                OcrRecordPostcard.buildRecordPostcard(
                    it,
                    navigateToFragment("/app/officePreview"),
                    "paramOne", "paramTwo", false
                )
                    .navigation(baseActivity)
            } else {
                navigateToFragment("/app/quickTransformResultDecryption")
                    .withParcelable("paramOne", it.asLite())
                    .navigation(baseActivity)
            }
            baseActivity.finish()
        }
    }

    override fun onReset() {
        navigateTo("/app/main").navigation(baseActivity)
        baseActivity.finish()
    }

    override fun onDestroy2() {
        record?.let {
            viewModel.save2Album(it)
        }
    }

    override fun initView(dataBinding: ProfileBindingBase) {
        dataBinding.setViewModel(this@QuickTransformResultFragment)
        observeViewModel(viewModel)
        // Replaces the local record with the reloaded one, so later share, navigation and save
        // calls use current data.
        observeLiveData(viewModel.recordLiveData) {
            this.record = it
            this.binding.tvRecordName.text = it.recordName
        }
        observeLiveData(viewModel.savedLiveData) {
            toast.showMessageRes(R.string.save_2_album_success)
        }

        record?.let {
            EventTracker.track(event = "转换结果-${it.ocrType.des}")
            /**
             * Reloads the record by id; the result arrives through recordLiveData, observed above.
             */
            viewModel.getRecordById(it.id, keepSign = false)
            dataBinding.tvTitle.setText(
                when (it.ocrType) {
                    RCOcrType.PdfExtractImage,
                    RCOcrType.PdfMerge -> R.string.quick_pdf_transform

                    RCOcrType.Image2Excel -> R.string.image_2_excel
                    RCOcrType.PdfDecryption -> R.string.pdf_decryption
                    RCOcrType.DocumentsTranslate -> R.string.text_extraction
                    else -> R.string.operation_done
                }
            )
            /**
             * Image-output types show the second and third options and hide the fourth; all other
             * types do the reverse.
             */
            val traToImage =
                it.ocrType == RCOcrType.Pdf2Image || it.ocrType == RCOcrType.PdfExtractImage || it.ocrType == RCOcrType.CAD2Image || it.ocrType == RCOcrType.OFD2Image
            dataBinding.secondText.setVisibleOrGone(traToImage)
            dataBinding.fourthText.setVisibleOrGone(!traToImage)
            dataBinding.thirdText.setVisibleOrGone(traToImage)
            /**
             * The first option is hidden only for PDF-to-CAD and CAD version change.
             */
            dataBinding.firstText.setVisibleOrGone(
                it.ocrType != RCOcrType.PDF2CAD
                        && it.ocrType != RCOcrType.CADChangeVersion
            )
        }
    }
}
