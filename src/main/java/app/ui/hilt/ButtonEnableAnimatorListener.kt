/*
 * When the animation ends, takes a photo with the fragment's current rotation and an empty list,
 * then makes the divider unclickable; the other callbacks do nothing.
 */
package app.ui.hilt

import android.animation.Animator
import app.ui.binding.CameraPreviewBinding
import com.zaltevio.recognize.ui.fragment.RCReMakeCameraFragment

class ButtonEnableAnimatorListener(private val fragment: RCReMakeCameraFragment) : Animator.AnimatorListener {
  override fun onAnimationRepeat(animation: Animator) {

  }

  override fun onAnimationEnd(animation: Animator) {
    // Rotation is read when the animation finishes, not when it starts.
    fragment.takePhoto(fragment.getRotation(), arrayListOf())
    (fragment.binding as CameraPreviewBinding).divider.isClickable = false
  }

  override fun onAnimationCancel(animation: Animator) {
  }

  override fun onAnimationStart(animation: Animator) {
    
  }

}
