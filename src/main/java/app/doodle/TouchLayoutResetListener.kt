/*
 * On cancel, puts the layout back to full opacity and to the translation captured at construction,
 * and clears runningAnimator; a normal end changes nothing.
 */
package app.doodle

import android.animation.Animator
import com.zaltevio.recognize.ui.view.TouchLayout2 as TouchLayout

class TouchLayoutResetListener(val layout: TouchLayout, val startX: Float, val startY: Float):
    Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {

    }

    override fun onAnimationEnd(animation: Animator) {
    }

    override fun onAnimationCancel(animation: Animator) {
        layout.alpha = 1f
        layout.translationX = startX
        layout.translationY = startY
        layout.runningAnimator = null
    }

    override fun onAnimationRepeat(animation: Animator) {

    }

}
