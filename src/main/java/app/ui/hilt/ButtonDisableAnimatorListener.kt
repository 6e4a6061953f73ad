/*
 * Animator listener that acts only on cancel, making the camera preview's divider unclickable;
 * start, repeat and end do nothing.
 */
package app.ui.hilt

import android.animation.Animator
import app.ui.binding.CameraPreviewBinding
import com.zaltevio.recognize.ui.fragment.RCReMakeCameraFragment

class ButtonDisableAnimatorListener(private val fragment: RCReMakeCameraFragment) : Animator.AnimatorListener {
  override fun onAnimationRepeat(animation: Animator) {

  }

  override fun onAnimationEnd(animation: Animator) {

  }

  /**
   * The cast requires the fragment's binding to be a CameraPreviewBinding and throws
   * ClassCastException otherwise.
   */
  override fun onAnimationCancel(animation: Animator) {
    (fragment.binding as CameraPreviewBinding).divider.isClickable = false
  }

  override fun onAnimationStart(animation: Animator) {
  }

}
