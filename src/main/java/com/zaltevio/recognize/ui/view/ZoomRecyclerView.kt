package com.zaltevio.recognize.ui.view

import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import app.doodle.ZoomAnimatorListener
import app.doodle.ZoomAnimatorUpdateListener

/**
 * A RecyclerView drawn at a scale and offset (absent from the sources; written from its animator listeners, which
 * set [scale], [tranX], [tranY] on each frame and [isAnimating] while a zoom runs).
 */
class ZoomRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : RecyclerView(context, attrs) {
    @JvmField var scale = 1f
    @JvmField var tranX = 0f
    @JvmField var tranY = 0f
    @JvmField var isAnimating = false

    /** Animates to [toScale] with the content moved by ([toX], [toY]). */
    fun zoomTo(toScale: Float, toX: Float, toY: Float) {
        ValueAnimator.ofPropertyValuesHolder(
            PropertyValuesHolder.ofFloat("scale", scale, toScale),
            PropertyValuesHolder.ofFloat("tranX", tranX, toX),
            PropertyValuesHolder.ofFloat("tranY", tranY, toY)
        ).apply {
            addUpdateListener(ZoomAnimatorUpdateListener(this@ZoomRecyclerView))
            addListener(ZoomAnimatorListener(this@ZoomRecyclerView))
            duration = 300L
            start()
        }
    }

    override fun dispatchDraw(canvas: Canvas) {
        canvas.save()
        canvas.translate(tranX, tranY)
        canvas.scale(scale, scale)
        super.dispatchDraw(canvas)
        canvas.restore()
    }
}
