package app.ext

import android.os.SystemClock
import android.view.View
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

/**
 * One instance is created per setOnSingleClick call; as the click listener it runs the callback at most once in 600 ms.
 */
class ClickState(val callback: () -> Unit) : View.OnClickListener {

    var lastClickTime: Long = 0

    override fun onClick(view: View) {
        // This uses the same 600 ms rule as ItemState. Ignored clicks still refresh
        // lastClickTime, so a steady rapid series fires nothing after its start.
        val clickTime = SystemClock.elapsedRealtime()
        val passed = clickTime - lastClickTime > 600
        lastClickTime = clickTime
        if (passed) {
            callback.invoke()
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
