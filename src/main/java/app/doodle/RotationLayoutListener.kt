/*
 * Schedules the layout's rotation for after an animation ends by posting a RotationRunnable to the
 * layout's handler; start, cancel and repeat are ignored.
 */
package app.doodle

import android.animation.Animator
import com.zaltevio.recognize.ui.view.RotationLayout
import com.zaltevio.recognize.ui.view.RotationLayout.Companion.handlerOf

class RotationLayoutListener(val layout: RotationLayout): Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
        layout.handlerOf().post(RotationRunnable(layout))
    }

    override fun onAnimationCancel(animation: Animator) {

    }

    override fun onAnimationRepeat(animation: Animator) {

    }

}
