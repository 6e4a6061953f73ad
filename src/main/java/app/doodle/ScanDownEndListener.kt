package app.doodle

import android.animation.Animator
import android.animation.ObjectAnimator
import app.ext.setVisibleOrGone
import com.zaltevio.recognize.ui.view.ScanAnimView

class ScanDownEndListener(val view: ScanAnimView): Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {

    }

    override fun onAnimationEnd(animation: Animator) {
        view.binding.backButton.setVisibleOrGone(false)
        view.binding.closeButton.setVisibleOrGone(true)
        // Rise stops one button height short of scanPosition. For example, scanPosition 800 and
        // height 100 give a 700 px rise.
        val layoutY = view.scanPosition - view.binding.closeButton.measuredHeight.toFloat()
        val animUp = ObjectAnimator.ofFloat(view.binding.closeButton, "translationY", 0f, -layoutY)
        // Chains the rise onto the end of the fall; ScanUpEndListener hides the button again when
        // it stops.
        animUp.addListener(ScanUpEndListener(view))
        animUp.setDuration(1000).start()
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {

    }
}
