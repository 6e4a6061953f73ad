/*
 * Turns orientation readings into a snapped rotation of 0, 90, 180 or 270 and stores it in the
 * fragment's rotationDegree, writing only when the snapped value differs from the stored one.
 */
package app.ui.hilt

import android.hardware.SensorManager
import android.view.OrientationEventListener
import com.zaltevio.frame.base.BetterBaseActivity
import com.zaltevio.recognize.ui.fragment.RCAddImageFragment

class AddImageRotationListener(val fragment: RCAddImageFragment, activity: BetterBaseActivity): OrientationEventListener(activity, SensorManager.SENSOR_DELAY_NORMAL) {
    override fun onOrientationChanged(orientation: Int) {
        // An unknown reading of -1 gives 361, which is outside 0..360, so the stored value is
        // kept.
        var degree = 360 - orientation
        var currentValue = fragment.rotationDegree.value ?: 0
        if (degree in 0..360) {
            // Each target has a 40-degree band, and readings between bands keep the last value;
            // for example, orientation 60 gives degree 300, which matches no band.
            currentValue = if (degree < 20 || degree > 340) {
                0
            } else if (degree < 110 && degree > 70) {
                90
            } else if (degree < 200 && degree > 160) {
                180
            } else if (degree < 290 && degree > 250) {
                270
            } else {
                currentValue
            }
        }
        if (fragment.rotationDegree.value == null || fragment.rotationDegree.value != currentValue) {
            fragment.rotationDegree.value = currentValue
        }
    }
}
