package adapter

import android.os.SystemClock
import android.view.View
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

/**
 * Holds a callback and a timestamp that starts at 0; as a click listener it runs the callback at most once in 600 ms.
 */
class ItemState(val items: () -> Unit) : View.OnClickListener {
    var timestamp = 0L

    override fun onClick(view: View) {
        val elapsedRealtime = SystemClock.elapsedRealtime()
        // A click counts only if more than 600 ms have passed since the previous click,
        // and exactly 600 does not count. The timestamp is updated even for ignored
        // clicks. Taps every 500 ms therefore keep the action blocked until a gap longer
        // than 600 ms occurs.
        val inCooldown = elapsedRealtime - timestamp > 600
        timestamp = elapsedRealtime
        if (inCooldown) {
            items.invoke()
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
