/*
 * Animator listener that reacts only to cancellation, making the camera preview divider
 * unclickable; the start, end and repeat callbacks are empty.
 */
package app.ui.hilt

import android.animation.Animator
import app.ui.binding.CameraPreviewBinding
import com.zaltevio.recognize.ui.fragment.RCAddImageFragment

class AddImageCancelListener(
    private val fragment: RCAddImageFragment,
) : Animator.AnimatorListener{
    override fun onAnimationStart(animator: Animator) {
    }

    override fun onAnimationEnd(animator: Animator) {
    }

    /**
     * The cast throws ClassCastException if the fragment's binding is another type.
     */
    override fun onAnimationCancel(animator: Animator) {
        (fragment.binding as CameraPreviewBinding).divider.isClickable = false
    }

    override fun onAnimationRepeat(animator: Animator) {
    }
}
