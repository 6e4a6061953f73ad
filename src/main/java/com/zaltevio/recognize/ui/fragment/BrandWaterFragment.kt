/*
 * Supplies a brand-style watermark to the shared watermark base class. The overrides hand the base
 * class this layout and its content, location, time, rotation and touch views, and ask for a
 * background-style long press. When watermark info is updated, a click on the content opens the
 * brand editor. When the brand changes, the brand is bound to the layout and its image is loaded.
 */
package com.zaltevio.recognize.ui.fragment

import android.view.View
import android.widget.TextView
import adapter.bindClick
import app.common3.ImageLoader
import app.ui.binding.BrandItemBinding
import com.zaltevio.recognize.R
import com.zaltevio.recognize.model.bean.BrandConfig
import com.zaltevio.recognize.model.bean.CameraWaterInfo
import com.zaltevio.recognize.ui.view.RotationLayout
import com.zaltevio.recognize.ui.view.TouchLayout2 as TouchLayout
import route.navigateToFragment
class BrandWaterFragment : BaseWaterFragment<BrandItemBinding>() {
    companion object {
        const val defaultIndex = 0
    }

    override fun updateViews(waterInfo: CameraWaterInfo) {
        // The base update runs first, before the click listener is attached.
        super.updateViews(waterInfo)
        // Tapping the watermark opens the brand config editor
        mDataBinding.llContent.bindClick {
            // These values are read inside the click lambda, so the editor receives whatever brand
            // mWaterInfo holds when it is tapped, not when the listener was bound.
            val ctx = baseActivity
            val brandConfig = mWaterInfo.brand
            navigateToFragment("/app/EDIT_BRAND_CONFIG")
                .withParcelable("brandConfig", brandConfig)
                .navigation(ctx)
        }
    }

    override fun getWaterViews(): Array<View> {
        return arrayOf(mDataBinding.llContent)
    }

    override fun getLocationView(): TextView {
        return mDataBinding.tvLocation
    }

    override fun getTimeView(): TextView {
        return mDataBinding.tvTime
    }

    override fun getLongPressStyle(): TouchLayout.LongPressStyle {
        return TouchLayout.LongPressStyle.BACKGROUND
    }

    override fun getRotationLayout(): RotationLayout {
        return mDataBinding.rotateLayout
    }

    override fun getTouchLayout(): TouchLayout {
        return mDataBinding.touchLayout
    }

    override fun onBrandChanged(brandConfig: BrandConfig) {
        mDataBinding.setBrand(brandConfig)
        // The brand image value is loaded into ivBrand, with water_logo_page passed as the
        // drawable argument.
        ImageLoader.load(mDataBinding.ivBrand, brandConfig.brandImage.value, R.drawable.water_logo_page)
    }

    override fun getLayoutId(): Int {
        return R.layout.brand_item
    }
}
