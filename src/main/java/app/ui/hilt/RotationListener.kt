/*
 * Snaps sensor orientation to one of four rotations and stores it on the fragment only when it
 * changes; readings between the tolerance windows keep the previous rotation.
 */
package app.ui.hilt

import android.hardware.SensorManager
import android.view.OrientationEventListener
import com.zaltevio.frame.base.BetterBaseActivity
import com.zaltevio.recognize.ui.fragment.RCReMakeCameraFragment

class RotationListener(
  private val fragment: RCReMakeCameraFragment,
  activity: BetterBaseActivity
) : OrientationEventListener(activity, SensorManager.SENSOR_DELAY_NORMAL) {
  override fun onOrientationChanged(orientation: Int) {
    // Inverts the angle: orientation 280 gives 80, which falls in 71..109 and yields 90.
    val o =  360 - orientation
    // Starts from the stored value, or 0 when none is set, so unmatched angles keep it.
    var rotation = fragment.rotation.value ?: 0
    rotation = when {
      // An unknown orientation of -1 gives 361, which fails this range and keeps the previous
      // rotation.
      o in 0..360 -> {
        when {
          // Each window spans about 20 degrees either side of a right angle; orientation 0 gives o
          // of 360, caught by o > 340.
          o < 20 || o > 340 -> {
            //竖屏
            0
          }
          o in 71..109 -> {
            //横屏
            90
          }
          o in 161..199 -> {
            //反向竖屏
            180
          }
          o in 251..289 -> {
            //反向横屏
            270
          }
          else -> rotation
        }
      }else -> rotation
    }
    // Writes only on a change, so an unchanged reading leaves rotation untouched.
    if(fragment.rotation.value == null || fragment.rotation.value != rotation) {
      fragment.rotation.value = rotation
    }

  }
}
