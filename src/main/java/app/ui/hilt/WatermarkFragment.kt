/*
 * Supplies views from its binding to BaseWaterFragment: the time, date and location texts, the
 * rotation and touch layouts, and its layout resource. The same three text views are also returned
 * together as the watermark views. Long presses use the ALPHA style.
 */
package app.ui.hilt

import android.view.View
import android.widget.TextView
import app.ui.binding.RotationTouchBinding2
import com.zaltevio.recognize.ui.fragment.BaseWaterFragment
import com.zaltevio.recognize.ui.view.RotationLayout
import com.zaltevio.recognize.ui.view.TouchLayout2 as TouchLayout

class WatermarkFragment : BaseWaterFragment<RotationTouchBinding2>() {
    override fun getTimeView(): TextView = mDataBinding.tvTime
    override fun getDateView(): TextView = mDataBinding.tvDate
    override fun getWaterViews(): Array<View> {
        // The order is time, date, location. Each call builds a new array over the same binding
        // views.
        return arrayOf<View>(
            mDataBinding.tvTime,
            mDataBinding.tvDate,
            mDataBinding.tvLocation
        )
    }

    override fun getLocationView(): TextView = mDataBinding.tvLocation
    override fun getLongPressStyle(): TouchLayout.LongPressStyle {
        return TouchLayout.LongPressStyle.ALPHA
    }

    override fun getRotationLayout(): RotationLayout {
        return mDataBinding.rotateLayout
    }

    override fun getTouchLayout(): TouchLayout {
        return mDataBinding.touchLayout
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_water_meeting
    }
}
