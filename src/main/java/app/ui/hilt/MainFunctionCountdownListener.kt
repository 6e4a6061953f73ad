/*
 * Drives a countdown label from an animation's repeat events. Each repeat increments the shared
 * counter and writes totalCount minus the counter into the camera layout's title text. Other
 * events are ignored.
 */
package app.ui.hilt

import android.animation.Animator
import app.ui.binding.CameraLayoutBinding
import com.zaltevio.recognize.ui.fragment.MainFunctionFragment
import kotlin.jvm.internal.Ref

class MainFunctionCountdownListener(
    @JvmField val counter: Ref.IntRef,
    @JvmField val fragment: MainFunctionFragment,
    @JvmField val totalCount: Int
) : Animator.AnimatorListener {
    public override fun onAnimationStart(animator: Animator) {
    }

    public override fun onAnimationEnd(animator: Animator) {
    }

    public override fun onAnimationCancel(animator: Animator) {
    }

    public override fun onAnimationRepeat(animator: Animator) {
        // counter is an IntRef shared with the caller, so the count persists across callbacks.
        // Example: with totalCount 3, the first three repeats show 2, 1, 0.
        counter.element = counter.element + 1
        (fragment.mDataBinding as CameraLayoutBinding).titleText.setText((totalCount - counter.element).toString())
    }
}
