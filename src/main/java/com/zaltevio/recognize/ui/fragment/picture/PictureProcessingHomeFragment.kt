/*
 * Shows a before-and-after demo screen for one picture-processing mode (old photo repair,
 * black-and-white colouring or photo enlargement) and then starts image selection for it. The mode
 * comes from the fragment arguments, and it selects the example image pairs, the title texts and
 * the optional bottom tip. Two thumbnails switch the comparison view between the example's first
 * and second pairs. Tapping the title text opens a single-image picker and passes the result, with
 * the same mode, to the crop page.
 */
package com.zaltevio.recognize.ui.fragment.picture

import android.view.View
import app.ui.binding.ComparisonBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.zaltevio.album.AlbumHelper
import com.zaltevio.album.MimeType
import com.zaltevio.recognize.R
import com.zaltevio.recognize.model.bean.RCOcrType
import com.zaltevio.recognize.model.bean.UIDataProvider
import com.zaltevio.recognize.router.RouterUtils
import app.common3.EventTracker
import app.common3.HashUtils
import app.common3.OcrResultFactory
import app.ext.setVisibleOrGone
import app.fragment.BindingFragment

//老照片修复，照片放大
@Route(path = "/app/pictureProcessingHome")
class PictureProcessingHomeFragment : BindingFragment<ComparisonBinding>() {

    /**
     * The "paramOne" argument must be present: casting a missing value to the non-null RCOcrType
     * throws on first access.
     */
    private val ocrTypeLazy = lazy {
        arguments?.getSerializable("paramOne") as RCOcrType
    }

    /**
     * Depends on the mode, so it resolves only after the arguments are readable.
     */
    private val exampleLazy = lazy {
        UIDataProvider.getPictureProcessingExample(getOcrType())
    }

    val example get() = exampleLazy.value

    override fun onBindingReady(dataBinding: ComparisonBinding) {
        EventTracker.trackPage(
            pageName = HashUtils.getOcrTypeLabel(getOcrType()) + "首页"
        )
        dataBinding.clickListener = this
        dataBinding.setTitle(getOcrType().des)
        // The mode picks the title: PaintBlackAndWhitePhoto and PhotoZoomPro each have their own
        // string, and every other mode uses the photo-repair text.
        dataBinding.titleText.text =
            if (getOcrType() == RCOcrType.PaintBlackAndWhitePhoto)
                getString(R.string.a2_picture_processing_home_hc_paint_black_and_white_photo)
            else
                if (getOcrType() == RCOcrType.PhotoZoomPro) getString(R.string.a2_picture_processing_home_text_picture_big)
                else getString(R.string.a2_picture_processing_home_hc_paint_photo_repair)
        // Posted so the pair is set after the current layout pass. The first pair matches the
        // right-thumbnail state that the click handler sets.
        dataBinding.comparisonImage.post {
            dataBinding.comparisonImage.showImagePair(example.originDrawableRes1, example.repairedDrawableRes1)
        }
        Glide.with(dataBinding.rightIcon).load(example.originDrawableRes1).centerCrop()
            .into(dataBinding.rightIcon)
        Glide.with(dataBinding.leftIcon).load(example.originDrawableRes2).centerCrop()
            .into(dataBinding.leftIcon)

        // The tip image appears only in these two modes. In other modes bottomIcon keeps its
        // layout visibility.
        if (getOcrType() == RCOcrType.OldPhotoRepair || getOcrType() == RCOcrType.PaintBlackAndWhitePhoto) {
            dataBinding.bottomIcon.setVisibleOrGone(true)
            Glide.with(dataBinding.bottomIcon).load(
                if (getOcrType() == RCOcrType.OldPhotoRepair) R.drawable.tip_paint_photo_repair
                else R.drawable.tip_paint_black_and_white_photo
            ).centerCrop().into(dataBinding.bottomIcon)
        }
    }

    fun getOcrType(): RCOcrType = ocrTypeLazy.value

    override fun onViewClick(view: View) {
        when (view) {
            mDataBinding.innerBinding.arrow -> {
                baseActivity.finish()
            }
            // Selects example pair 1 and moves the highlight to bottomFrame, reversing what the
            // left branch does.
            mDataBinding.rightIcon -> { //右边
                mDataBinding.leftTriangle.visibility = View.VISIBLE
                mDataBinding.rightTriangle.visibility = View.INVISIBLE
                mDataBinding.bottomFrame.setBorderColor(resources.getColor(com.hd.rectificationlib.R.color.blue_1663FF, null))
                mDataBinding.topFrame.setBorderColor(resources.getColor(com.hd.rectificationlib.R.color.transparent, null))
                mDataBinding.comparisonImage.showImagePair(example.originDrawableRes1, example.repairedDrawableRes1)
            }
            mDataBinding.leftIcon -> { //左边
                mDataBinding.leftTriangle.visibility = View.INVISIBLE
                mDataBinding.rightTriangle.visibility = View.VISIBLE
                mDataBinding.bottomFrame.setBorderColor(resources.getColor(com.hd.rectificationlib.R.color.transparent, null))
                mDataBinding.topFrame.setBorderColor(resources.getColor(com.hd.rectificationlib.R.color.blue_1663FF, null))
                mDataBinding.comparisonImage.showImagePair(example.originDrawableRes2, example.repairedDrawableRes2)
            }

            mDataBinding.titleText -> {
                // Pick one JPEG/BMP/PNG image, then open the crop page with it
                RouterUtils.requestPhotoSelection(baseActivity, 1, mimeTypes = arrayListOf(MimeType.JPEG, MimeType.BMP, MimeType.PNG), checkMode = 1) { _a, _items, _ ->
                    AlbumHelper.finishWithExit(_a)
                    // Runs after the album screen has closed. The picked items are turned into
                    // results and sent to the crop page together with the current mode.
                    RouterUtils.openCropOne(baseActivity, OcrResultFactory.createResults(_items), getOcrType())
                }
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_picture_processing_home
}
