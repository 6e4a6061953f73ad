/*
 * Records freehand strokes from touch input and draws them as a signature pad; when nothing has
 * been drawn it shows a centred hint instead. Each touch-down starts a new DrawPath that pairs a
 * Path with the current strokePaint and appends it to drawnPaths. Each move extends that path.
 * Each lift swaps in a fresh Paint and reports through onPathChangeListener whether drawnPaths and
 * redoPaths are empty. onMeasure sets the height from the width.
 */
package com.zaltevio.recognize.ui.view.graffiti

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import app.draw.DrawPath
import com.hd.rectificationlib.R

class GraffitiView @JvmOverloads constructor(
    context: Context?, attrs: AttributeSet?, defStyle: Int = 0
) : View(context, attrs, defStyle) {
    /**
     * A new Paint is created on every ACTION_UP, so a finished stroke keeps its own Paint. Changes
     * to strokeColor or strokeWidth take effect only when initPaint next runs.
     */
    var strokePaint: Paint? = null
    private var mCurrentPath: Path? = null// 当前画笔的路径
    private var downX = 0f
    private var downY = 0f
    private var lastX = 0f
    private var lastY = 0f
    var strokeColor = Color.parseColor("#1E1F26")
    var strokeWidth = 10
    private var hintPaint: Paint = Paint()
    var onPathChangeListener: OnPathChangeListener? = null
    /**
     * Strokes are stored in touch order, and onDraw paints them in that order, so later strokes
     * cover earlier ones.
     */
    val drawnPaths: ArrayList<DrawPath>? = ArrayList()
    val redoPaths: MutableList<DrawPath>? = ArrayList()


    init {
        initPaint()
        hintPaint.color = Color.parseColor("#8A8E99")
        hintPaint.isAntiAlias = true
        hintPaint.textSize = this.context.resources.getDimensionPixelSize(R.dimen.q52).toFloat()
        hintPaint.style = Paint.Style.FILL
    }

    private fun initPaint() {
        strokePaint = Paint()
        strokePaint?.apply {
            color = strokeColor
            isAntiAlias = true
            strokeWidth = this@GraffitiView.strokeWidth.toFloat()
            style = Paint.Style.STROKE
        }
    }

    // 通知监听器路径发生变化
    fun notifyPathChanged() {
        onPathChangeListener?.onPathChanged(
            drawnEmpty = drawnPaths.isNullOrEmpty(),
            redoEmpty = redoPaths.isNullOrEmpty()
        )
    }

    // 设置画笔控制按钮监听
    interface OnPathChangeListener {
        fun onPathChanged(drawnEmpty: Boolean, redoEmpty: Boolean)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The hint is drawn only while no stroke exists; the first touch-down hides it.
        if (drawnPaths.isNullOrEmpty()) {
            // Before layout the width and height are zero, so drawing is skipped.
            if (width != 0 && height != 0) {
                val textWidth = hintPaint.measureText("点击添加签名")
                val textHeight = hintPaint.fontMetrics.bottom - hintPaint.fontMetrics.top
                // The baseline sits half a line height below the vertical centre, which roughly
                // centres the text.
                canvas.drawText(
                    "点击添加签名",
                    width / 2 - textWidth / 2,
                    (height / 2 + textHeight / 2),
                    hintPaint
                )
            }
            return
        }
        for (drawnPath in drawnPaths) {
            drawnPath.path?.let {
                drawnPath.paint?.run {
                    canvas.drawPath(it, this)
                }
            }
        }
    }

    // 设置控件大小
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The height is the width divided by sRad: a width of 1412 px gives (1412 /
        // 1.4118896).toInt() = 1000 px.
        super.onMeasure(
            widthMeasureSpec, MeasureSpec.makeMeasureSpec(
                (MeasureSpec.getSize(widthMeasureSpec) / sRad).toInt(),
                MeasureSpec.getMode(heightMeasureSpec)
            )
        )
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.x
                downY = event.y
                mCurrentPath = Path()
                mCurrentPath?.moveTo(downX, downY)
                val chunk = DrawPath()
                chunk.paint = strokePaint
                chunk.path = mCurrentPath
                drawnPaths?.add(chunk)
                invalidate()
                lastX = downX
                lastY = downY
            }

            MotionEvent.ACTION_MOVE -> {
                val x = event.x
                val y = event.y // 平滑曲线
                // The previous point is the control point and the new point is the end point, so
                // the curve runs through the sampled points.
                mCurrentPath!!.quadTo(lastX, lastY, x, y)
                invalidate()
                lastX = x
                lastY = y
            }

            MotionEvent.ACTION_UP -> {
                initPaint()
                notifyPathChanged()
            }
        }
        // Returning true claims the gesture, so MOVE and UP events keep arriving after DOWN.
        return true
    }

    companion object {
        // Ratio of width to height
        const val sRad: Float = 1.4118896f
    }
}
