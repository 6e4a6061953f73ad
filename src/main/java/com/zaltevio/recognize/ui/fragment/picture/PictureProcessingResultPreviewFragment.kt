/*
 * Shows a preview of one OCR record's processed picture and lets the user save it. handleArguments
 * must run before initView, because initView reads the lateinit record straight away. initView
 * wires clicks, watches recordLiveData on the activity-scoped view model and then asks it to
 * reload the record by id. Each record it gets back replaces the local one and feeds the
 * comparison image view. Tapping the title text saves to the gallery for VIP users once storage
 * permission is granted; otherwise it sets tracking entrance data and opens the VIP page.
 */
package com.zaltevio.recognize.ui.fragment.picture

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.activityViewModels
import app.util.FontUtils as AppContext
import picture.fragment.hilt.HiltPictureResultPreviewFragmentBase as BaseBindingFragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.zaltevio.recognize.R
import com.zaltevio.recognize.global.Config
import com.zaltevio.recognize.model.bean.RCOcrRecordBean
import com.zaltevio.recognize.utils.ImageUtil
import com.zaltevio.recognize.utils.PermissionHelper
import app.ui.binding.ComparisonBarBinding
import app.ocr.OcrViewModel
import repository.OcrRecordApi
import repository.OcrResultApi
import app.util.FontUtils
import app.util4.ToastHelper
import app.common3.EventTracker
import app.common3.OcrTextConstants as PayTrackInfo
import app.common3.HashUtils.getOcrTypeLabel

@Route(path = "/app/pictureProcessingResultPreview")
class PictureProcessingResultPreviewFragment : BaseBindingFragment<ComparisonBarBinding>() {
    companion object {

        const val defaultIndex = 0
    }

    /**
     * Set from the arguments first, then overwritten by each record the view model emits, so a
     * save always uses the latest loaded copy.
     */
    lateinit var record: RCOcrRecordBean

    class PictureProcessingResultPreviewViewModel(
        mLocalRepository: OcrRecordApi,
        mOcrRepository: OcrResultApi,
    ) : OcrViewModel(mLocalRepository, mOcrRepository) {

        /**
         * If the record has no first result, nothing is written, yet the hint toast below is still
         * shown; a null downloadFile becomes an empty path.
         */
        fun save2Gallery(record: RCOcrRecordBean) {
            launchInScope {
                callSafely(true) {
                    record.firstResult?.apply {
                        ImageUtil.save2Gallery(arrayOf(downloadFile ?: ""))
                    }
                    ToastHelper.showToast(AppContext.appContext.getString(R.string.app_common_item_save_gallery_hint))
                }
            }
        }
    }

    /**
     * Scoped to the activity, so other fragments in the same activity share this instance and its
     * recordLiveData.
     */
    val viewModel: PictureProcessingResultPreviewViewModel by activityViewModels()

    override fun initView(dataBinding: ComparisonBarBinding) {
        dataBinding.apply {
            val ocrType = record.ocrType
            EventTracker.trackPage(page = getOcrTypeLabel(ocrType) + "结果页面")
            setClickListener(this@PictureProcessingResultPreviewFragment)
            setTitle(record.ocrType.des)
            viewModel.apply {
                observeViewModel(this)
                observeLiveData(recordLiveData) {
                    record = it
                    it.firstResult?.apply {
                        // post queues setData on the view's message queue, so it runs after the
                        // current pass instead of inside the observer callback.
                        comparisonImage.post {
                            comparisonImage.setData(displayImage, downloadFile ?: "", false)
                        }
                    }
                }
                // The fetched record arrives through the observer registered just above.
                getRecordById(record.id)
            }
        }
    }

    override fun handleArguments(args: Bundle) {
        // Throws if the "paramOne" parcelable is missing.
        record = args.getParcelable("paramOne")!!
    }

    override fun onViewClick(view: View) {
        binding.apply {
            when (view) {
                titleLayout.arrow -> {
                    baseActivity.finish()
                }
                titleText -> {
                    // Non-VIP users are sent to the upgrade page instead of saving.
                    if (Config.isVip2()) {
                        PermissionHelper.requestStoragePermissions(baseActivity, {
                            val selectIndexTmp = defaultIndex
                            viewModel.save2Gallery(record)
                        })
                    } else {
                        // Record the upgrade entrance for tracking, then open the VIP page
                        val activity = baseActivity
                        val entrance = getOcrTypeLabel(record.ocrType)
                        PayTrackInfo.entrance = entrance
                        // Cleared so a sub-entrance left over from an earlier flow is not carried
                        // into this event.
                        PayTrackInfo.subEntrance = ""
                        val title = "页面收银台"
                        // The event is only tracked when the type label gave a non-empty entrance.
                        if (!TextUtils.isEmpty(PayTrackInfo.entrance)) {
                            EventTracker.trackEvent(title, PayTrackInfo.entrance, PayTrackInfo.source)
                        }
                        // Opens the VIP page with showUpgrade off and showdialog on, from the host
                        // activity.
                        FontUtils.navigateToFragment("/app/vipBlueForever").withBoolean("showUpgrade", false).withBoolean("showdialog", true).navigation(activity)
                    }
                }
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_picture_processing_result_preview
}
