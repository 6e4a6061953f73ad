/*
 * Shows two banner drawables in a pager with a dot indicator, plus a title view whose clicks go to
 * a ClickDispatcher built on the dialog. The indicator is built and initialised first, then
 * registered as the banner's page listener and swapped in as its contentView before layout rules
 * and pager looping are set.
 */
package app.ui.dialog

import ui2.ClickDispatcher
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import app.dialog.BaseDialog
import app.measure2.ImageItemDelegate
import app.ui.binding.BannerBinding2
import com.zaltevio.recognize.R
import com.cylavio.wenldbanner.DefaultPageIndicator

/**
 * Banner图对话框
 *
 */
class BannerDialog(val activity: AppCompatActivity) :
    BaseDialog<BannerBinding2>(activity, LayoutInflater.from(activity).inflate(R.layout.activity_banner, null), false) {

    init {
        val dotIndicator = DefaultPageIndicator<Any>(activity, null)
        dotIndicator.let {
            it.setPaddingRelative(0, 0, 0, 30)
            it.indicatorIds = intArrayOf(R.drawable.dot_selected, R.drawable.dot_default)
            // Runs after the padding and both dot drawables are assigned, so initialisation sees
            // the final indicator setup.
            it.initIndicator()
            with(mDataBinding.banner) {
                setAdapter(ImageItemDelegate(), arrayOf(R.drawable.banner1_shz, R.drawable.banner2_shz).toCollection(ArrayList()))
                setPageListener(it)
                // The old contentView view is removed before contentView is replaced and added back, so the
                // banner holds only one indicator.
                removeView(this.contentView)
                contentView = it
                addView(contentView)
                // The bottom-aligned, horizontally centred rules are applied once the indicator
                // has been added.
                addLayoutRules(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.CENTER_HORIZONTAL)
                with(viewPager) {
                    setCanLoop(true)
                    setCanTurn(true)
                }
            }
        }
        mDataBinding.titleView.setOnClickListener(ClickDispatcher(this@BannerDialog))
    }
}
