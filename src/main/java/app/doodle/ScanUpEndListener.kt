/*
 * Final stage of the scan animation: once the end icon's upward slide finishes, the icon is
 * hidden; the other callbacks do nothing.
 */
package app.doodle

import android.animation.Animator
import app.ext.setVisibleOrGone
import com.zaltevio.recognize.ui.view.ScanAnimView

class ScanUpEndListener(val view: ScanAnimView): Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {

    }

    override fun onAnimationEnd(animation: Animator) {
        view.mDataBinding.iconEnd.setVisibleOrGone(false)
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {

    }
}
