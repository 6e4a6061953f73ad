/*
 * Gives the base watermark fragment its location, date and icon views and its rotation and touch
 * layouts from the binding, and after each view update makes the location icon open the location
 * history route.
 */
package com.zaltevio.recognize.ui.fragment

import android.view.View
import android.widget.TextView
import adapter.bindClick
import app.scan.RouteNavigator
import app.ui.binding.RotatableImageBinding
import com.zaltevio.recognize.R
import com.zaltevio.recognize.model.bean.CameraWaterInfo
import com.zaltevio.recognize.ui.view.RotationLayout
import com.zaltevio.recognize.ui.view.TouchLayout2 as TouchLayout

class LocationWaterFragment : BaseWaterFragment<RotatableImageBinding>() {

    companion object {
        const val fragmentIndex = 0
    }

    // layout resource id
    override fun getLayoutId(): Int = R.layout.fragment_water_loaction
    /**
     * The location text, date text and location icon are the set of watermark views handed to the
     * base class.
     */
    override fun getWaterViews(): Array<View> =
        arrayOf(mDataBinding.tvLocation, mDataBinding.tvDate, mDataBinding.ivLocation)

    override fun getLocationView(): TextView = mDataBinding.tvLocation
    override fun getDateView(): TextView = mDataBinding.tvDate
    override fun getRotationLayout(): RotationLayout = mDataBinding.rotateLayout
    override fun getTouchLayout(): TouchLayout = mDataBinding.touchLayout

    override fun updateViews(waterInfo: CameraWaterInfo) {
        super.updateViews(waterInfo)
        // The click listener is bound again on every update, after the base class has filled the
        // views.
        mDataBinding.ivLocation.bindClick {
            val activity = baseActivity
            RouteNavigator.navigate(activity, "context", "/app/LOCATION_HISTORY", activity)
        }
    }

}
