package com.zaltevio.recognize.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * The zoom scale shown over the camera preview while zooming: evenly spaced ticks, every fifth
 * one longer. The camera page shows it (with its "n.nx" label) and hides it again shortly after.
 */
class CameraScaleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : View(context, attrs) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        strokeWidth = resources.displayMetrics.density
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val ticks = 30
        val step = width.toFloat() / ticks
        for (i in 0..ticks) {
            val x = i * step
            val h = if (i % 5 == 0) height.toFloat() else height / 2f
            canvas.drawLine(x, height - h, x, height.toFloat(), paint)
        }
    }
}
