/*
 * Animator listener that acts only on cancellation, making the camera layout's switch button
 * unclickable. Start, end and repeat events are ignored.
 */
package app.ui.hilt

import android.animation.Animator
import app.ui.binding.CameraLayoutBinding
import com.zaltevio.recognize.ui.fragment.MainFunctionFragment

class MainFunctionAnimListener(
    @JvmField val fragment: MainFunctionFragment
) : Animator.AnimatorListener {
    public override fun onAnimationStart(animator: Animator) {
    }

    public override fun onAnimationEnd(animator: Animator) {
    }

    /**
     * mDataBinding must be a CameraLayoutBinding, or the cast throws ClassCastException.
     */
    public override fun onAnimationCancel(animator: Animator) {
        (fragment.mDataBinding as CameraLayoutBinding).btnSwitch.isClickable = false
    }

    public override fun onAnimationRepeat(animator: Animator) {
    }
}
