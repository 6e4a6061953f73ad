/*
 * Dims the whole view except a clear, outlined window that spans the view's width, takes its
 * height from the chosen ratio and is centred vertically. Each onDraw recomputes this window into
 * mRectF. getCropRect reads the same rectangle, so it reflects only the most recent draw.
 */
package com.zaltevio.recognize.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Region
import android.util.AttributeSet
import android.view.View

class CropMaskView : View {
    enum class CropMode(val ratioX2Y: Float) {
        One2One(1f), Three2Four(0.75f)
    }

    private val rectLazy = lazy { RectF() }
    private val mRectF by rectLazy
    private val strokeWidth = 2f
    private val paintLazy = lazy {
        Paint().apply {
            isAntiAlias = true
            color = Color.parseColor("#0F77FE")
            style = Paint.Style.STROKE
            // The stroke is twice strokeWidth, while the window is inset by only strokeWidth on
            // the left and right.
            strokeWidth = this@CropMaskView.strokeWidth * 2
        }
    }
    private val mPaint: Paint by paintLazy

    var cropMode = CropMode.Three2Four
        set(value) {
            field = value
            invalidate()
        }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Before the first onDraw, mRectF is still all zero, so this returns an empty Rect.
     */
    fun getCropRect(): Rect = Rect().also {
        mRectF.roundOut(it)
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        val width = measuredWidth.toFloat()
        val height = measuredHeight.toFloat()

        // Example: width 300 in Three2Four gives cropHeight 400. With height 600, the offset is
        // 100 and the window runs from 2,100 to 298,500. A window taller than the view gives a
        // negative offset.
        val cropHeight = width / cropMode.ratioX2Y
        val offset = ((height - cropHeight) / 2f).toFloat()

        mRectF.set(strokeWidth, offset, width - strokeWidth, cropHeight + offset)
        canvas?.apply {
            save()
            // 这是扣出蒙层
            canvas?.clipRect(0f, 0f, width, height)
            canvas?.clipRect(mRectF, Region.Op.DIFFERENCE)
            // 剩下的就是蒙层
            canvas?.drawColor(0x80000000.toInt())
            restore()
        }
        canvas?.drawRect(mRectF, mPaint)

    }
}
