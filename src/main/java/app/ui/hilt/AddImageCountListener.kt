/*
 * Counts animation repeats in a shared IntRef and shows total minus the repeats so far in the
 * camera preview title; the other callbacks are empty.
 */
package app.ui.hilt

import android.animation.Animator
import app.ui.binding.CameraPreviewBinding
import com.zaltevio.recognize.ui.fragment.RCAddImageFragment
import kotlin.jvm.internal.Ref

class AddImageCountListener(
    private val counter: Ref.IntRef,
    private val fragment: RCAddImageFragment,
    private val total: Int,
) : Animator.AnimatorListener{
    override fun onAnimationRepeat(animator: Animator) {
        // With total 3 and the counter starting at 0, successive repeats show 2, 1, then 0.
        counter.element += 1
        (fragment.binding as CameraPreviewBinding).titleText.text = (total - counter.element).toString()
    }

    override fun onAnimationStart(animator: Animator) {
    }

    override fun onAnimationEnd(animator: Animator) {
    }

    override fun onAnimationCancel(animator: Animator) {
    }
}
