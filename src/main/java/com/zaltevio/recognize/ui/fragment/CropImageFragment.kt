/*
 * Lets the user crop the image at the "path" argument, rotate it and switch its aspect ratio, then
 * hands the cropped result on. The crop view is set up when the binding is ready, and the click
 * handler changes its rotation and ratio. The title bar's confirm button asks the shared
 * ConvertViewModel to save the crop. The saved path then comes back through the model's text
 * LiveData. With a record argument, the path goes into that record and the fragment opens the
 * result screen. Without one, the path is returned to the calling activity.
 */
package com.zaltevio.recognize.ui.fragment

import android.app.Activity
import android.content.Intent
import android.graphics.BitmapRegionDecoder
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import app.common3.EventTracker
import app.ext.setVisibleOrGone
import app.ui.binding.CropPageBinding as CropImageBinding
import app.ui.hilt.ConvertViewModel
import app.ui.hilt.CropImageFragmentBase
import app.util.FontUtils
import com.alibaba.android.arouter.facade.annotation.Route
import com.hd.rectificationlib.R
import com.zaltevio.recognize.model.bean.RCOcrRecordBean
import com.davemorrissey.labs.subscaleview.ImageSource
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ui.model.ItemSpec

@Route(path = "/app/CROP_IMAGE_FOR_WATER")
class CropImageFragment : CropImageFragmentBase<CropImageBinding>() {

    private val viewModel by activityViewModels<ConvertViewModel>()

    /**
     * Treated as false when the arguments or the key are absent.
     */
    private val isBrandImageCrop by lazy {
        arguments?.getBoolean("isBrandImageCrop", false) ?: false
    }

    private val record by lazy { arguments?.getParcelable<RCOcrRecordBean>("record") }

    private val path: String by lazy { arguments?.getString("path").orEmpty() }

    override fun getLayoutId() = R.layout.crop_image_fragment

    // The title bar's right (confirm) button.
    override fun onDismiss() {
        // The block gives saveCropImage a decoder over the source file, and the crop view uses it
        // to decode its cropped bitmap.
        viewModel.saveCropImage {
            val decoder = BitmapRegionDecoder.newInstance(path, false)
            binding.cropImage.decodeCroppedBitmap(decoder)
        }
    }

    override fun onBindingReady(binding: CropImageBinding) {
        // The container shows only for the picture crop and is gone for the brand crop.
        val isShowPicCrop = !isBrandImageCrop
        binding.container.setVisibleOrGone(isShowPicCrop)

        binding.setClickListener(this)
        // Brand crops start square (ratio 1). Others start at 0.75, the same ratio the 3:4 button
        // sets.
        if (isBrandImageCrop) {
            binding.cropImage.setRadio(1f)
        } else {
            binding.cropImage.setRadio(0.75f)
        }
        binding.cropImage.setImage(ImageSource.uri(path))
        observeViewModel(viewModel)
        // The lambda's path is the saved output path and shadows the fragment's source path
        // property.
        observeLiveData(viewModel.text) { path ->
            if (record != null) {
                // The saved path replaces the original file of the record's first result before
                // the record is passed to the result screen.
                record?.firstResult?.originalFile = path
                FontUtils.navigateToFragment(
                    "/app/IMAGE_WATER_RESULT"
                )
                    .withParcelable("paramOne", record!!)
                    .withTransition(
                        R.anim.alpha_in,
                        R.anim.alpha_out
                    )
                    .navigation(baseActivity)
                // Finishing waits 100 ms on lifecycleScope, which drops the finish if the
                // lifecycle ends first.
                lifecycleScope.launch {
                    delay(100)
                    baseActivity.finish()
                }
            } else {
                // Without a record, the saved path goes back to the caller as the "path" extra
                // with RESULT_OK.
                val intent = Intent().apply { putExtra("path", path) }
                baseActivity.setResult(Activity.RESULT_OK, intent)
                baseActivity.overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out)
                baseActivity.finish()
            }
        }
    }

    override fun getTitleConfig() = ItemSpec(
        2131231169,
        null,
        0,
        "编辑图片",
        null,
        null,
        2131231170,
        null,
    ).toItem()

    override fun onViewClick(view: View) {
        when (view) {
            // Both rotate buttons change rotateAngle and the orientation by 90 in opposite
            // directions. For example, orientation 0 minus 90 gives -90, which then goes through
            // normalizeAngle.
            binding.bottomLayout -> {
                binding.cropImage.let {
                    it.rotateAngle -= 90
                    it.setOrientation(it.normalizeAngle(it.getOrientation() - 90))
                }
            }
            binding.footerLayout -> {
                binding.cropImage.let {
                    it.rotateAngle += 90
                    it.setOrientation(it.normalizeAngle(it.getOrientation() + 90))
                }
            }
            binding.topLayout -> {
                binding.cropImage.setRadio(0.75f)
                EventTracker.trackEvent("水印相机-相册图片编辑页", content = "3:4")
            }
            binding.middleLayout -> {
                // 4:3 is the inverse of the 3:4 ratio, about 1.333 against 0.75.
                binding.cropImage.setRadio(4.0f / 3.0f)
                EventTracker.trackEvent("水印相机-相册图片编辑页", content = "4:3")
            }
        }
    }

    companion object {
        const val NO_RESULT_CODE = 0

    }
}
