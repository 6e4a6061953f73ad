/*
 * One animator listener type that serves three targets, fixed by the constructor used: mode 0
 * writes the animated Int into the view model's progress, mode 1 hands the animator to the
 * rotation layout's onRotateUpdate, and mode 2 sets the touch layout's alpha. target and mode are
 * set together and never change, so the casts in onAnimationUpdate match the stored object.
 */
package app.ui.hilt

import android.animation.ValueAnimator
import com.zaltevio.recognize.ui.fragment.PdfTransformResultDecryptionViewModel
import com.zaltevio.recognize.ui.view.RotationLayout
import com.zaltevio.recognize.ui.view.TouchLayout2 as TouchLayout

/**
 * Describe :仅对动画的值进行更新操作
 *
 * Corresponding method : onAnimationUpdate()
 *
 */
class ViewAnimatorUpdateListener : ValueAnimator.AnimatorUpdateListener {

    private val target: Any
    private val mode: Int

    constructor(vm: PdfTransformResultDecryptionViewModel) {
        target = vm
        mode = 0
    }

    constructor(view: RotationLayout) {
        target = view
        mode = 1
    }

    constructor(view: TouchLayout) {
        target = view
        mode = 2
    }

    override fun onAnimationUpdate(animation: ValueAnimator) {
        when {
            mode == 0 -> {
                (target as PdfTransformResultDecryptionViewModel).progress.value =
                    animation.animatedValue as Int
                // loading7 is posted false only when a frame lands exactly on 100, so the
                // animator's range has to end at 100.
                if (target.progress.value == 100) {
                    target.loading7.postValue(false)
                }
            }
            mode == 1 -> {
                // The call runs with RotationLayout's companion object as receiver.
                with(RotationLayout) { (target as RotationLayout).onRotateUpdate(animation) }
            }
            else -> {
                // The show animation fades the layout in with the animated value.
                (target as TouchLayout).alpha = animation.animatedValue as Float
            }
        }
    }
}
