/*
 * When the animation ends, calls takePhoto with the fragment's current camera angle and a new
 * empty list, then makes the filter button unclickable; the other callbacks are empty.
 */
package app.ui.hilt

import android.animation.Animator
import app.ui.binding.CameraLayoutBinding
import com.zaltevio.recognize.ui.fragment.MainFunctionFragment

class MainFunctionAnimEndListener(
    private val fragment: MainFunctionFragment,
) : Animator.AnimatorListener{
    override fun onAnimationStart(animator: Animator) {
    }

    override fun onAnimationEnd(animator: Animator) {
        fragment.takePhoto(fragment.getCameraAngle(), ArrayList())
        (fragment.binding as CameraLayoutBinding).btnFilter.isClickable = false
    }

    override fun onAnimationCancel(animator: Animator) {
    }

    override fun onAnimationRepeat(animator: Animator) {
    }

}
