package com.zaltevio.album.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PointF
import android.util.AttributeSet
import android.view.View

/**
 * The camera page's overlay of detection graphics (the detection tuning panel's drawing area):
 * draws the points it is given as a closed outline.
 */
class PresentationGraphicsView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.GREEN
        style = Paint.Style.STROKE
        strokeWidth = 4f
    }
    var points: List<PointF> = emptyList()
        set(value) {
            field = value
            invalidate()
        }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        for (i in points.indices) {
            val a = points[i]
            val b = points[(i + 1) % points.size]
            canvas.drawLine(a.x, a.y, b.x, b.y, paint)
        }
    }
}
