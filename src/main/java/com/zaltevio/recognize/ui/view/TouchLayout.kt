package com.zaltevio.recognize.ui.view

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import app.doodle.TouchLayoutEndListener
import app.doodle.TouchLayoutResetListener
import kotlin.jvm.internal.Ref

/**
 * The real rotated view inside a RotationLayout: it takes the layout's rotation and the parent's
 * size, and keeps its offsets in proportion when the parent is resized.
 */
class TouchLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {
    var parentWidth = 0
    var parentHeight = 0
    private var rotateAngle = 0
    var runningAnimator: AnimatorSet? = null

    fun setRotate(rotate: Int) {
        rotateAngle = rotate
    }

    companion object {
        /** Moves the layout's offsets from the old parent size to the new one and fades it back in. */
        fun applyParentSizeChange(w: Int, h: Int, oldw: Int, oldh: Int, layout: TouchLayout, startX: Ref.FloatRef, startY: Ref.FloatRef) {
            val toX = if (oldw != 0) startX.element * w / oldw else startX.element
            val toY = if (oldh != 0) startY.element * h / oldh else startY.element
            val set = AnimatorSet()
            set.playTogether(
                ObjectAnimator.ofFloat(layout, "alpha", layout.alpha, 1f),
                ObjectAnimator.ofFloat(layout, "translationX", startX.element, toX),
                ObjectAnimator.ofFloat(layout, "translationY", startY.element, toY)
            )
            set.addListener(TouchLayoutResetListener(layout, startX.element, startY.element))
            set.addListener(TouchLayoutEndListener(layout))
            layout.runningAnimator = set
            set.start()
        }
    }
}
