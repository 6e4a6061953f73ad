package app.ext

import android.os.SystemClock
import android.view.View
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

/**
 * Holds a callback with a mutable click time and count, both starting at zero; as a click listener it runs the
 * callback on a double tap.
 */
class RepeatClickState(val callback: () -> Unit) : View.OnClickListener {

    var lastClickTime: Long = 0
    var clickCount: Int = 0

    override fun onClick(view: View) {
        val repeatClickTime = SystemClock.elapsedRealtime()
        // This fires on the second click of a pair whose gap is under 600 ms, then resets
        // the count to 0. For taps at 0, 400 and 900 ms, the callback fires at 400. The
        // tap at 900 gives a count of 1, so a fourth quick tap is needed to fire again. A
        // gap of 600 ms or more restarts the count at 1.
        val doubleDiff = repeatClickTime - lastClickTime
        lastClickTime = repeatClickTime
        if (doubleDiff < 600) {
            clickCount++
        } else {
            clickCount = 1
        }
        if (clickCount >= 2) {
            callback.invoke()
            clickCount = 0
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
