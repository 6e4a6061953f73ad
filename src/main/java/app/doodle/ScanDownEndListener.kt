/*
 * Second stage of the scan animation: when the downward pass ends, the start icon is swapped for
 * the end icon, which then slides up for 1000 ms with ScanUpEndListener attached.
 */
package app.doodle

import android.animation.Animator
import android.animation.ObjectAnimator
import app.ext.setVisibleOrGone
import com.zaltevio.recognize.ui.view.ScanAnimView

class ScanDownEndListener(val view: ScanAnimView): Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {

    }

    override fun onAnimationEnd(animation: Animator) {
        view.mDataBinding.iconStart.setVisibleOrGone(false)
        view.mDataBinding.iconEnd.setVisibleOrGone(true)
        // The rise distance is scanPosition less the icon's measured height; for example, 500 - 40
        // lifts the icon 460 pixels.
        val layoutY = view.scanPosition - view.mDataBinding.iconEnd.measuredHeight.toFloat()
        val animUp = ObjectAnimator.ofFloat(view.mDataBinding.iconEnd, "translationY", 0f, -layoutY)
        animUp.addListener(ScanUpEndListener(view))
        animUp.setDuration(1000).start()
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {

    }
}
