package com.zaltevio.recognize.ui.fragment.picture

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import picture.fragment.hilt.HiltEnlargedPhotoPreviewFragmentBase
import com.alibaba.android.arouter.facade.annotation.Route
import com.zaltevio.recognize.R
import com.zaltevio.recognize.global.Config
import com.zaltevio.recognize.model.bean.RCOcrRecordBean
import com.zaltevio.recognize.model.bean.RCOcrType
import com.zaltevio.recognize.model.local.BitmapUtils
import com.zaltevio.recognize.ui.viewmodel.RecordViewModel
import com.zaltevio.recognize.utils.ImageUtil
import com.zaltevio.recognize.utils.PermissionHelper
import app.common3.EventTracker
import app.common3.HashUtils
import app.common3.OcrTextConstants as VipEntrance
import app.ui.binding.ComparisonBinding2
import app.base.appContext
import kotlinx.coroutines.launch
import repository.OcrRecordApi
import app.util.FontUtils
import pdf.util.PdfUtils

/**
 * 预览大图
 */
@Route(path = "/app/enlargedPhotoResultPreview")
class EnlargedPhotoPreviewFragment : HiltEnlargedPhotoPreviewFragmentBase<ComparisonBinding2>() {

    /**
     * Set from the "paramOne" parcelable in handleArguments before initView reads it, then
     * replaced by every record the view model publishes, so clicks act on the most recently loaded
     * record.
     */
    lateinit var record: RCOcrRecordBean

    /**
     * Scoped to the host activity, so this view model instance is shared with other fragments of
     * that activity and survives this fragment's view being recreated.
     */
    private val viewModelDelegate by activityViewModels<EnlargedPhotoPreviewViewModel>()

    companion object {

        const val DEFAULT_INDEX = 0
    }

    override fun initView(binding: ComparisonBinding2) {
        with(binding) {
            EventTracker.trackPage(page = "${HashUtils.getOcrTypeLabel(record.ocrType)}结果页面")
            setClickListener(this@EnlargedPhotoPreviewFragment)
            setText(record.ocrType.des)

            observeViewModel(getViewModel())

            // Nothing is shown when the record has no first result or its downloadFile is null or
            // empty.
            observeLiveData(getViewModel().recordLiveData) {
                record = it

                it.firstResult?.apply {
                    if (!TextUtils.isEmpty(downloadFile)) {
                        // The comparison view's data is set through post, which queues it on the
                        // view's UI message queue instead of running it inline.
                        comparisonImage.post {
                            comparisonImage.setData(displayImage, downloadFile!!, true)
                        }

                        // Runs in the view lifecycle scope, so the size reads are cancelled when
                        // the view is destroyed; the original and HD images fill the label and
                        // value texts in that order.
                        viewLifecycleOwner.lifecycleScope.launch {
                            try {
                                BitmapUtils.getImageOptions(
                                    displayImage
                                ).apply {
                                    labelText.text = getString(R.string.original_image_show, outWidth, outHeight)

                                }

                                BitmapUtils.getImageOptions(
                                    downloadFile!!
                                ).apply {

                                    valueText.text = getString(R.string.hd_picture_show, outWidth, outHeight)
                                }

                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }
                }
            }

            // Requested only after the observer above is registered, so the reloaded record for
            // this id is delivered to it.
            getViewModel().getRecordById(record.id)

        }
    }

    fun getViewModel(): EnlargedPhotoPreviewViewModel {
        return viewModelDelegate
    }

    override fun handleArguments(args: Bundle) {
        // A missing "paramOne" argument throws a NullPointerException here, before initView runs.
        record = args.getParcelable("paramOne")!!
    }

    override fun onViewClick(view: View) {
        when (view) {

            binding.itemModel.arrow -> {
                baseActivity.finish()
            }
            // VIP users save the current record once storage permission is granted. Other users
            // are sent to the VIP page instead.
            binding.titleText -> {
                if (Config.isVip2()) {
                    PermissionHelper.requestStoragePermissions(baseActivity, {
                        getViewModel().save2Gallery(record)
                    })
                } else {
                    val activity = baseActivity
                    // The entrance label always comes from PhotoZoomPro, whatever the record's own
                    // ocrType is. The sub-entrance is cleared.
                    val entrance = HashUtils.getOcrTypeLabel(RCOcrType.PhotoZoomPro)
                    VipEntrance.entrance = entrance
                    VipEntrance.subEntrance = ""
                    // The checkout event is tracked only when that label is non-empty.
                    if (!TextUtils.isEmpty(VipEntrance.entrance)) {
                        EventTracker.track("页面收银台", VipEntrance.entrance, VipEntrance.source)
                    }
                    FontUtils.navigateToFragment("/app/vipBlueForever").withBoolean("showUpgrade", false).withBoolean("showdialog", true).navigation(activity)
                }
            }

        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_enlarged_photo_preview
    }

    class EnlargedPhotoPreviewViewModel(mLocalRepository: OcrRecordApi) :
        RecordViewModel(mLocalRepository) {

        /**
         * Only the first result's downloadFile is saved, and an empty path is passed when it is
         * null. The success toast is shown even when firstResult is null.
         */
        fun save2Gallery(record: RCOcrRecordBean) {
            launchInScope {
                callSafely(true) {
                    record.apply {
                        firstResult?.apply {
                            ImageUtil.save2Gallery(arrayOf(downloadFile ?: ""))
                        }
                    }
                    PdfUtils.showToastText(appContext.getString(R.string.sava_success2))
                }
            }
        }
    }
}
