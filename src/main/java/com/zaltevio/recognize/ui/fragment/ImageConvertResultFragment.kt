/*
 * Shows the result screen after an image conversion and lets the user start another conversion of
 * the same kind. The conversion type comes from the "paramOne" argument, and onBindingReady fills
 * the title bar texts from its resource ids or closes the host activity when it is absent. A tap
 * on the continue view picks images from the album with a picker chosen by the numeric conversion
 * type. It then routes to either the batch conversion page or the single-image page, passing a
 * freshly built type info and the chosen paths. Most branches also finish this page after routing.
 */
package com.zaltevio.recognize.ui.fragment

import app.common3.EventTracker
import app.fragment.BindingFragment
import app.ui.binding.TitleBarBinding2
import app.util.FontUtils
import androidx.databinding.ViewDataBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.zaltevio.album.AlbumHelper
import com.zaltevio.frame.base.BetterBaseActivity
import com.zaltevio.recognize.R
import com.zaltevio.recognize.model.bean.ImageConvertTypeInfo
import com.zaltevio.recognize.model.bean.UIDataProvider
import com.zaltevio.recognize.router.RouterUtils
import android.view.View

/**
 * 图片转换结果显示
 */
@Route(path = "/app/imageConvertResult")
class ImageConvertResultFragment : BindingFragment<TitleBarBinding2>() {

    companion object {
        /**
         * Index of the only path that is read after a picker limited to one image returns.
         */
        private const val DEFAULT_POSITION = 0
    }
    /** 从外部获取的图片转换类型 */
    private val imageConvertTypeInfo by lazy { arguments?.getParcelable<ImageConvertTypeInfo>("paramOne") }

    override fun getLayoutId(): Int = R.layout.fragment_full_image_ocr_result

    override fun onBindingReady(dataBinding: TitleBarBinding2) {
        // Without the argument the host activity is finished before any view is set up, so the
        // later `!!` reads assume setup got past this check.
        if (imageConvertTypeInfo == null) {
            baseActivity.finish()
            return
        }
        // The event name is the page string formatted with the conversion type's own title text.
        EventTracker.trackEvent(
            eventName = getString(R.string.image_convert_result_page, getString(imageConvertTypeInfo!!.titleRes))
        )
        // Registers this fragment as the click handler, so taps on the arrow and on titleView
        // reach onViewClick.
        dataBinding.setClickListener(this)
        dataBinding.setTitle(getString(imageConvertTypeInfo!!.resultTitleRes))
        dataBinding.subtitleView.setText(imageConvertTypeInfo!!.resultSubtitleRes)
        // titleView carries the continue text and acts as the continue button in onViewClick.
        dataBinding.titleView.setText(imageConvertTypeInfo!!.continueTextRes)
    }

    override fun onViewClick(view: View) {
        val dataBinding = binding as TitleBarBinding2
        when (view) {
            // The back arrow just closes the host activity.
            dataBinding.actionButton.arrow -> baseActivity.finish()
            dataBinding.titleView -> {
                when (imageConvertTypeInfo!!.imageConvertType) {
                    // Types 1, 3 and 5 allow multiple selection and send all picked paths to the
                    // batch page through openImageConvert.
                    1, 3, 5 -> RouterUtils.pickRawImages(baseActivity) { activity, imagePaths, _ ->
                        // 多张图片转换-多选
                        AlbumHelper.finishWithExit(activity)
                        openImageConvert(baseActivity, imagePaths)
                    }
                    // Types 2 and 4 cap the picker at one image. The path at index 0 goes to the
                    // single-image page as "paramTwo", then this page closes.
                    2, 4 -> RouterUtils.pickRawImages(baseActivity, maxSize = 1) { activity, imagePaths, _ ->
                        // 单张图片转换-单选
                        AlbumHelper.finishWithExit(activity)
                        FontUtils.navigateToFragment("/app/singleImageConvert")
                            .withParcelable("paramOne", UIDataProvider.getImageConvertTypeInfo(imageConvertTypeInfo!!.imageConvertType))
                            .withString("paramTwo", imagePaths[DEFAULT_POSITION])
                            .navigation(baseActivity)
                        baseActivity.finish()
                    }
                    // Types 6, 7 and 8 each use a format-specific picker with an empty
                    // preselection list, then go to the batch page like types 1, 3 and 5.
                    6 -> {
                        RouterUtils.pickPngImages(baseActivity, ArrayList()) { activity, imagePaths, _ ->
                            AlbumHelper.finishWithExit(activity)
                            openImageConvert(baseActivity, imagePaths)
                        }
                    }
                    7 -> {
                        RouterUtils.pickJpegImages(baseActivity, ArrayList()) { activity, imagePaths, _ ->
                            AlbumHelper.finishWithExit(activity)
                            openImageConvert(baseActivity, imagePaths)
                        }
                    }
                    8 -> {
                        RouterUtils.pickHeicImages(baseActivity, ArrayList()) { activity, imagePaths, _ ->
                            AlbumHelper.finishWithExit(activity)
                            openImageConvert(baseActivity, imagePaths)
                        }
                    }
                    // Type 9 opens the single-image page but never finishes this page, so the user
                    // returns here afterwards. Any type value not listed in this when does
                    // nothing.
                    9 -> {
                        RouterUtils.pickRawImagesAlt(baseActivity, ArrayList()) { activity, imagePaths, _ ->
                            // 单个图片转换，转换后不关闭当前页面
                            AlbumHelper.finishWithExit(activity)
                            FontUtils.navigateToFragment("/app/singleImageConvert")
                                .withParcelable("paramOne", UIDataProvider.getImageConvertTypeInfo(9))
                                .withString("paramTwo", imagePaths[DEFAULT_POSITION])
                                .navigation(baseActivity)
                        }
                    }
                }
            }
        }
    }

    /**
     * Rebuilds the type info from the type number rather than forwarding the received object. It
     * passes every path as a string list, then closes this page.
     */
    private fun openImageConvert(activity: BetterBaseActivity, imagePaths: ArrayList<String>) {
        FontUtils.navigateToFragment("/app/imageConvert")
            .withParcelable("paramOne", UIDataProvider.getImageConvertTypeInfo(imageConvertTypeInfo!!.imageConvertType))
            .withStringArrayList("paramTwo", imagePaths)
            .navigation(activity)
        baseActivity.finish()
    }

}
