/*
 * Keeps two views at one height while an animation runs: each frame's Int value is written to
 * params, copied to otherParams, and both are set back on the submit row and root layout so the
 * new height takes effect.
 */
package app.ui.hilt

import android.animation.ValueAnimator
import android.view.ViewGroup
import com.zaltevio.recognize.ui.fragment.TextTranslateFragment

class HeightSyncListener(
    val params: ViewGroup.LayoutParams,
    val otherParams: ViewGroup.LayoutParams,
    val fragment: TextTranslateFragment
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(it: ValueAnimator) {
        params.height = it.animatedValue as Int
        otherParams.height = params.height
        fragment.binding.submitRow.layoutParams = params
        fragment.binding.rootLayout.layoutParams = otherParams
    }
}
