/*
 * Drives a countdown: each animation repeat increments the shared counter and shows total minus
 * counter in the title, so with total 3 the repeats show 2, 1, 0.
 */
package app.ui.hilt

import android.animation.Animator
import app.ui.binding.CameraPreviewBinding
import com.zaltevio.recognize.ui.fragment.RCReMakeCameraFragment
import kotlin.jvm.internal.Ref

/**
 * counter is shared by reference, so its count persists across repeats and is visible to its
 * creator.
 */
class CountdownAnimatorListener(val counter: Ref.IntRef, val fragment: RCReMakeCameraFragment,
  val total: Int) : Animator.AnimatorListener {
  override fun onAnimationRepeat(animation: Animator) {
    counter.element += 1
    (fragment.binding as CameraPreviewBinding).titleText.text = (total - counter.element).toString()
  }

  override fun onAnimationEnd(animation: Animator) {

  }

  override fun onAnimationCancel(animation: Animator) {

  }

  override fun onAnimationStart(animation: Animator) {

  }

}
