/*
 * Draws two horizontal and two vertical white lines that split the view into a three-by-three
 * grid, with the stroke width read from a dimension resource on first draw.
 */
package com.zaltevio.recognize.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

import com.hd.rectificationlib.R

/**
 * 三等分网格线
 */
class GridLineView : View {

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0) {
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
    }

    private val mPaint: Paint by lazy {
        Paint().apply {
            color = Color.WHITE
            strokeWidth = resources.getDimension(R.dimen.q3)
        }
    }

    override fun onDraw(canvas: Canvas?) {
        // Lines sit at one and two thirds of the measured size: a 300x240 view gets vertical lines
        // at x=100 and 200 and horizontal lines at y=80 and 160.
        val eachWidth: Float = measuredWidth * 1.0f / 3
        val eachHeight: Float = measuredHeight * 1.0f / 3
        for (index in 1..2) {
            canvas?.drawLine(
                0f,
                index * eachHeight,
                measuredWidth.toFloat(),
                index * eachHeight,
                mPaint
            )
        }
        for (index in 1..2) {
            canvas?.drawLine(
                index * eachWidth,
                0f,
                index * eachWidth,
                measuredHeight.toFloat(),
                mPaint
            )
        }
    }
}
