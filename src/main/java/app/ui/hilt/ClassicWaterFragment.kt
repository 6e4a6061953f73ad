/*
 * Supplies BaseWaterFragment with the concrete widgets of the rotation panel layout: the time,
 * date and location text views, the rotation and touch layouts, and the array of watermark views.
 */
package app.ui.hilt

import android.view.View
import android.widget.TextView
import app.R
import app.ui.binding.RotationPanelBinding
import com.zaltevio.recognize.ui.fragment.BaseWaterFragment
import com.zaltevio.recognize.ui.view.RotationLayout
import com.zaltevio.recognize.ui.view.TouchLayout2 as TouchLayout

class ClassicWaterFragment : BaseWaterFragment<RotationPanelBinding>() {

    override fun getLayoutId(): Int = R.layout.panel_rotation

    override fun getTimeView(): TextView = mDataBinding.tvTime

    override fun getDateView(): TextView = mDataBinding.tvDate

    /**
     * The array holds the same three instances returned by getTimeView, getDateView and
     * getLocationView, in time, date, location order.
     */
    override fun getWaterViews(): Array<View> =
        arrayOf(mDataBinding.tvTime, mDataBinding.tvDate, mDataBinding.tvLocation)

    override fun getLocationView(): TextView = mDataBinding.tvLocation

    override fun getRotationLayout(): RotationLayout = mDataBinding.rotateLayout

    override fun getTouchLayout(): TouchLayout = mDataBinding.touchLayout
}
