/*
 * Turns raw orientation sensor readings into one of four snapped rotations (0, 90, 180, 270) and
 * publishes them on the fragment's rotationLiveData. Each reading is inverted, then snapped by the
 * companion helper, which falls back to the last published value. The LiveData is written only
 * when the snapped value differs from what it already holds. Readings between the snap windows
 * keep the previous rotation, so the value does not flicker near quadrant edges.
 */
package app.ui.hilt

import android.hardware.SensorManager
import android.view.OrientationEventListener
import com.zaltevio.frame.base.BetterBaseActivity
import com.zaltevio.recognize.ui.fragment.MainFunctionFragment

class FragmentOrientationListener(
    @JvmField val fragment: MainFunctionFragment,
    activity: BetterBaseActivity?
) : OrientationEventListener(
    activity, SensorManager.SENSOR_DELAY_NORMAL
) {
    public override fun onOrientationChanged(orientation: Int) {
        var realOroentation: Int
        // Example: a reading of 85 becomes 275 and snaps to 270. ORIENTATION_UNKNOWN (-1) becomes
        // 361, which is out of range, so the last rotation is kept.
        val inverse = 360 - orientation // 反转角度
        val lastValue = fragment.rotationLiveData.getValue()
        // An empty LiveData counts as rotation 0 for the fallback.
        val lastRealOrientation = (if (lastValue == null) 0 else lastValue)
        realOroentation = getRealOroentation(inverse, lastRealOrientation)

        val lastValue1 = fragment.rotationLiveData.getValue()
        // Only a changed value is set, so observers are not notified again with the same rotation.
        if (lastValue1 == null || lastValue1 != realOroentation) {
            fragment.rotationLiveData.setValue(realOroentation)
        }
    }

    companion object {
        private fun getRealOroentation(orientation: Int, lastRealOrientation: Int): Int {
            // 超出 0..360 时沿用上次的方向
            if (orientation < 0 || orientation > 360) {
                return lastRealOrientation
            }
            // Each target has a 20-degree tolerance on either side, and the 0 window wraps past
            // 340. Example: 130 falls in no window and returns lastRealOrientation.
            if (orientation < 20 || orientation > 340) {
                return 0
            } else if (orientation < 110 && orientation > 70) {
                return 90
            } else if (orientation < 200 && orientation > 160) {
                return 180
            } else if (orientation < 290 && orientation > 250) {
                return 270
            }
            return lastRealOrientation
        }
    }
}
