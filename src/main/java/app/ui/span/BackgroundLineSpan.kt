/*
 * A ReplacementSpan that draws its text over a filled rectangle with a line along the rectangle's
 * bottom edge. The rectangle's height comes from the lineSize font size, fixed at construction,
 * not from the paint used to draw. It can therefore be shorter or taller than the drawn text.
 */
package app.ui.span

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.text.style.ReplacementSpan
import kotlin.math.roundToInt
import kotlin.math.ceil

class BackgroundLineSpan(
    val backgroundColor: Int,
    val lineColor: Int,
    lineSize: Float
) :
    ReplacementSpan() {
    var textHeight = 0

    init {
        val paint = Paint()
        paint.textSize = lineSize
        val fm = paint.fontMetrics
        // top is negative, so this adds the two parts: top -20.3 and descent 5.1 give ceil(25.4) =
        // 26.
        textHeight = ceil(fm.descent.toDouble() - fm.top).toInt()
    }

    override fun draw(
        canvas: Canvas,
        text: CharSequence,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        // The paint is shared with the rest of the layout, so its color is saved here and restored
        // before the text is drawn.
        val color = paint.color
        //底部背景
        val rect =
            RectF(x, top.toFloat(), paint.measureText(text, start, end) + x,
                (top + textHeight).toFloat()
            )


        paint.color = backgroundColor
        canvas.drawRect(rect, paint)
        //底部横线
        paint.color = lineColor
        canvas.drawLine(
            x, (top + textHeight).toFloat(), paint.measureText(
                text,
                start, end
            ) + x, (top + textHeight).toFloat(), paint
        )
        paint.color = color
        // The text is drawn last so it sits above both the background and the line.
        canvas.drawText(text, start, end, x, y.toFloat(), paint)
    }

    override fun getSize(
        paint: Paint,
        text: CharSequence,
        start: Int,
        end: Int,
        fm: Paint.FontMetricsInt?
    ): Int {
        // fm is left unchanged, so the line keeps its normal height and only the width is
        // reported.
        return paint.measureText(text, start, end).roundToInt()
    }
}
