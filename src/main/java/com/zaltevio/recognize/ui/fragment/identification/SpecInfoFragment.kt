/*
 * Shows the details of one SpecInfo passed in the arguments, along with a looping image banner and
 * a pulsing next button, and leads on to area measuring. onBindingReady fills the texts and
 * background swatches from specInfo and swaps the banner's indicator. onViewCreated starts the
 * button animation, and onDestroyView cancels it. A click on the title text copies specInfo into
 * idPhotoConfig, picks an RCOcrType from the spec's name or tab, and opens the measure screen,
 * which finishes this screen through its callback.
 */
package com.zaltevio.recognize.ui.fragment.identification

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.RelativeLayout
import app.ui.dialog.AnimatorHelper
import app.hilt.fragment.SpecInfoFragmentBase
import app.ui.binding.BannerBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.zaltevio.recognize.R
import com.zaltevio.recognize.model.bean.BannerBean
import com.zaltevio.recognize.model.bean.IDPhotoConfig
import com.zaltevio.recognize.model.bean.RCOcrType
import com.zaltevio.recognize.model.bean.SpecInfo
import com.zaltevio.recognize.router.RouterUtils
import com.zaltevio.recognize.ui.fragment.home.HomeFragmentNew
import com.cylavio.wenldbanner.DefaultPageIndicator
import app.ext.setVisibleOrGone
import text.StringBuilders

@Route(path = "/app/specInfo")
class SpecInfoFragment : SpecInfoFragmentBase<BannerBinding>() {
    /**
     * Read lazily under "paramOne", the key SpecTabFragment uses when it navigates here; if the
     * argument is absent it is null, and onBindingReady then fills no spec details.
     */
    private val specInfo: SpecInfo? by lazy {
        arguments?.getParcelable(
            "paramOne"
        )
    }

    /**
     * Must be assigned before the title text is clicked; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var idPhotoConfig: IDPhotoConfig

    /**
     * Kept so onDestroyView can cancel the infinitely repeating animation started in
     * onViewCreated.
     */
    private var animator: ObjectAnimator? = null


    override fun getLayoutId(): Int {
        return R.layout.fragment_spec_info
    }

    override fun onBindingReady(dataBinding: BannerBinding) {
        specInfo?.run {
            dataBinding.setClickListener(this@SpecInfoFragment)
            dataBinding.setTitle(name)
            dataBinding.textThree.text = name
            dataBinding.textOne.text =
                getString(R.string.idPhoto_spec_scale, width_mm, height_mm)
            dataBinding.textTwo.text = getString(R.string.idPhoto_spec_pixel, width, height)
            // Builds the note line: for dpi 300 and tips "x" it is the prefix followed by
            // "300dpi,x"; empty or null tips leave out the comma part.
            val builder = StringBuilder()
            builder.append(StringBuilders.newStringBuilder("备注:").append(dpi).append("dpi").toString())
            if (!TextUtils.isEmpty(tips)) {
                builder.append("," + tips)
            }
            dataBinding.textFour.text = builder.toString()
            // Each listed colour only makes its swatch visible and nothing is hidden here; any
            // unrecognised name shows the gray gradual swatch, so two unknown names still show
            // just that one swatch.
            colors.forEach {
                when (it) {
                    "blue_gradual" -> {
                        dataBinding.bgBlueGradual.setVisibleOrGone(true)
                    }
                    "red" -> {
                        dataBinding.bgRed.setVisibleOrGone(true)
                    }
                    "blue" -> {
                        dataBinding.bgBlue.setVisibleOrGone(true)
                    }
                    "white" -> {
                        dataBinding.bgWhite.setVisibleOrGone(true)
                    }
                    "red_gradual" -> {
                        dataBinding.bgRedGradual.setVisibleOrGone(true)
                    }
                    else -> {
                        dataBinding.bgGrayGradual.setVisibleOrGone(true)
                    }
                }
            }
        }

        val pageIndicator = DefaultPageIndicator<Any>(baseActivity, null)
        // Padding is in pixels, so the dots sit 4 px above the banner's bottom edge.
        pageIndicator.setPaddingRelative(0, 0, 0, 4)

        //====动态配置 点点图片====
        pageIndicator.indicatorIds = intArrayOf(
            com.zaltevio.recognize.library.base.R.drawable.shape_banner_indicator_selected,
            com.zaltevio.recognize.library.base.R.drawable.shape_banner_indicator_normal
        )
        pageIndicator.initIndicator()

        mDataBinding.bannerView.run {
            setAdapter(
                HomeFragmentNew.BannerHolderFactory(),
                listOf(
                    BannerBean(R.mipmap.bg_pay_bottom, "", ""),
                    BannerBean(R.mipmap.bg_pay_bottom_2, "", "")
                )
            )

            // swap the banner's indicator for the configured one
            removeView(contentView)
            // contentView is reassigned so that later uses of it refer to the new indicator rather
            // than the removed view.
            contentView = pageIndicator
            addView(pageIndicator)
            // These RelativeLayout rules pin the indicator to the bottom centre of the banner.
            addLayoutRules(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.CENTER_HORIZONTAL)
            viewPager.setCanLoop(true)
            viewPager.setCanTurn(true)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops the repeating scale animation together with the view, so it does not keep
        // animating the button of a destroyed view.
        animator?.cancel()
    }

    override fun onViewClick(view: View) {
        if (view == mDataBinding.titleBinding.arrow) {
            baseActivity.finish()
        } else if (view == mDataBinding.titleText) {
            // The title text acts as the next action; the !! below throws if no spec was passed in
            // the arguments.
            idPhotoConfig.specInfo = specInfo
            RouterUtils.openAreaMeasure(
                baseActivity, idPhotoConfig.specInfo!!.run {
                    // Known names are matched against string resources first, and only other names
                    // fall back to tab: a spec with tab 3 maps to IdPhotoPassPort, while tab 2 or
                    // any unlisted tab maps to IdPhotoCommon.
                    if (name == getString(R.string.idPhoto_one)) {
                        RCOcrType.IdPhotoOneInch
                    } else if (name == getString(R.string.idPhoto_two)) {
                        RCOcrType.IdPhotoTwoInch
                    } else if (name == getString(R.string.idPhoto_resume)) {
                        RCOcrType.IdPhotoResume
                    } else if (name == getString(R.string.idPhoto_cet)) {
                        RCOcrType.IdPhotoCET
                    } else {
                        when (tab) {
                            2 -> {
                                RCOcrType.IdPhotoCommon
                            }
                            3 -> {
                                RCOcrType.IdPhotoPassPort
                            }
                            4 -> {
                                RCOcrType.IdPhotoTest
                            }
                            5 -> {
                                RCOcrType.IdPhotoOther
                            }
                            else -> {
                                RCOcrType.IdPhotoCommon
                            }
                        }
                    }
                }
            ) {
                // This closes the screen from the callback given to openAreaMeasure, not immediately
                // after the call.
                baseActivity.finish()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scales the next button from full size to 80% and back on both axes; AnimatorHelper runs
        // it with ValueAnimator.INFINITE repeats.
        animator =
            ObjectAnimator.ofPropertyValuesHolder(
                mDataBinding.viewBtnNext,
                PropertyValuesHolder.ofFloat(
                    "scaleX",
                    1.0f,
                    0.8f,
                    1.0f
                ),
                PropertyValuesHolder.ofFloat(
                    "scaleY",
                    1.0f,
                    0.8f,
                    1.0f
                )
            )
        AnimatorHelper.startAnimator(
            animator!!,
            "ofPropertyValuesHolder(view, scaleX, scaleY)",
            1000,
            ValueAnimator.INFINITE,
            100
        )
    }
}
