/*
 * Draws outlined text by layering two text views: a private, unattached AppCompatTextView painted
 * with a 3-pixel black stroke, then this view's normal fill on top. The inner view is kept in step
 * by hand. onMeasure copies the text and measures it with the same specs, onLayout gives it the
 * same bounds, and setLayoutParams forwards the params.
 */
package com.zaltevio.recognize.utils.filter

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView

class StrokeTextView : AppCompatTextView {
    private val strokeTextView: AppCompatTextView = AppCompatTextView(
        context
    )

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    )

    init {
        val tp = strokeTextView.paint
        tp.strokeWidth = 3f
        tp.style = Paint.Style.STROKE
        strokeTextView.setTextColor(Color.parseColor("#000000"))
        // Only gravity is copied, and only once here; the inner view keeps its own defaults for
        // other text attributes.
        strokeTextView.gravity = gravity
    }

    override fun onDraw(canvas: Canvas) {
        // The stroke goes first so the fill drawn afterwards covers the inner half of the outline.
        strokeTextView.draw(canvas)
        super.onDraw(canvas)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        strokeTextView.layout(left, top, right, bottom)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Text reaches the inner view only here, so a new text is outlined after the next measure
        // pass; postInvalidate asks for a redraw with it.
        if (strokeTextView.text == null || strokeTextView.text != this.text) {
            strokeTextView.text = this.text
            postInvalidate()
        }
        strokeTextView.measure(widthMeasureSpec, heightMeasureSpec)
    }

    override fun setLayoutParams(params: ViewGroup.LayoutParams) {
        super.setLayoutParams(params)
        strokeTextView.setLayoutParams(params)
    }
}
