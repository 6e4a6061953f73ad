/*
 * Clears the layout's runningAnimator once its animation ends, marking that no animation is
 * running.
 */
package app.doodle

import android.animation.Animator
import com.zaltevio.recognize.ui.view.TouchLayout2 as TouchLayout

class TouchLayoutEndListener(val layout: TouchLayout): Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {

    }

    override fun onAnimationEnd(animation: Animator) {
        // Android also calls onAnimationEnd after a cancel, so this runs on both paths.
        layout.runningAnimator = null
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {

    }

}
