/*
 * Draws one text string over the whole view as a watermark, repeated in staggered rows and rotated
 * by an angle. Text, size, color, opacity, row spacing and angle are read from XML attributes in
 * the constructor. They can be changed later through the setters, and each setter calls invalidate
 * so onDraw repaints with the new values. onMeasure records the size that bounds onDraw's tiling
 * loops.
 */
package com.zaltevio.recognize.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import com.zaltevio.recognize.R
import ui.helper.DisplayUtils

class WaterMarkView : View {
    //控件宽度
    private var viewWidth = 0

    //控件高度
    private var viewHeight = 0

    /**
     * 水印文字
     */
    private var text: String = ""

    /**
     * 文字大小(px)
     */
    private var textSize = 0f

    /**
     * 字体颜色
     */
    private var textColor = Color.parseColor("#6b99b9")

    /**
     * 倾斜角度(单位：度数)
     */
    private var angle = 0f

    /**
     * 垂直方向的间隔（单位：像素）
     */
    private var distanceY = 0f

    /**
     * 文字透明度范围：0~255
     */
    private var textAlpha = 0

    /**
     * 画笔
     */
    private var paint: Paint = Paint()

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        paint.isAntiAlias = true
        paint.isDither = true
        //开启或关闭滤镜效果
        paint.isFilterBitmap = true
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.WaterMarkView, 0, 0)
        //默认文本大小12sp
        val defaultSize = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP, 12f,
            resources.displayMetrics
        ).toInt()
        textSize = typedArray.getDimensionPixelSize(R.styleable.WaterMarkView_textSize, defaultSize).toFloat()

        //默认字体颜色
        textColor = typedArray.getColor(R.styleable.WaterMarkView_textColor, Color.parseColor("#6b99b9"))
        //默认30%透明度
        textAlpha = (255 * typedArray.getFloat(R.styleable.WaterMarkView_textAlpha, 0.3f)).toInt()
        //水印文字
        text = typedArray.getString(R.styleable.WaterMarkView_text) ?: ""
        //垂直方向默认间隔50dp
        distanceY = dpToPx(typedArray.getFloat(R.styleable.WaterMarkView_distanceY, 50f))
        //旋转角度
        angle = typedArray.getFloat(R.styleable.WaterMarkView_textAngle, 30f)
        typedArray.recycle()
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    private fun dpToPx(dp: Float): Float {
        return DisplayUtils.dp2px(dp)
    }

    /**
     * 动态设置水印参数
     * @param text 文本内容
     * @param alpha 透明度 0.0-1.0
     * @param textSize 文字大小（单位：dp）
     * @param textColor 字体颜色
     */
    fun setWatermark(text: String, alpha: Float, textSize: Float, textColor: Int) {
        this.text = text
        this.textAlpha = (255 * alpha).toInt()
        // Here the size is taken in dp and converted, while the constructor reads a pixel
        // dimension.
        this.textSize = dpToPx(textSize)
        this.textColor = textColor
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Skips drawing for empty text, zero size, or alpha outside 1..255. For example,
        // setTextAlpha(1.5f) yields 382, so nothing is drawn.
        if (TextUtils.isEmpty(text) || textSize == 0f || textAlpha <= 0 || textAlpha > 255) return
        paint.color = textColor
        paint.alpha = textAlpha
        paint.textSize = textSize
        canvas.save()
        // The loops below lay out rows in this rotated coordinate space. The save and restore pair
        // confines the rotation to this draw.
        canvas.rotate(-angle)
        val textLen = paint.measureText(text)
        val tanx = Math.tan(angle / 180 * Math.PI)
        var count = 0
        var y = -distanceY
        // Rows run from one spacing above the top to two spacings below the bottom, so the tilted
        // grid still covers the view's edges.
        while (y <= viewHeight + 2 * distanceY) {
            // Each row starts 2*height*tan(angle) to the left. With a 30 degree angle and a height
            // of 1000 px, that start is about -1155 px.
            var x = -2 * viewHeight * tanx
            // Odd-numbered rows start one text length further right, and texts within a row are
            // two lengths apart. Together this gives a checkerboard of text and gaps.
            var offsetX: Float = (count++ % 2) * textLen
            x += offsetX
            while (x < viewWidth) {
                canvas.drawText(text, x.toFloat(), y, paint)
                offsetX = 2 * textLen
                x += offsetX
            }
            y += distanceY
        }
        canvas.restore()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The spec sizes are used as-is, so wrap_content takes the full size the parent offers.
        viewWidth = MeasureSpec.getSize(widthMeasureSpec)
        viewHeight = MeasureSpec.getSize(heightMeasureSpec)
        setMeasuredDimension(viewWidth, viewHeight)
    }

    fun setDistanceY(distanceY: Float) {
        this.distanceY = distanceY
        invalidate()
    }

    fun setText(resId: Int) {
        text = resources.getString(resId)
        invalidate()
    }

    fun setText(text: String) {
        this.text = text
        invalidate()
    }

    fun setTextAlpha(alpha: Float) {
        textAlpha = (255 * alpha).toInt()
        invalidate()
    }

    fun setTextColor(textColor: Int) {
        this.textColor = textColor
        invalidate()
    }

    /**
     * 单位 dp
     * @param textPx 字体大小
     */
    fun setTextSize(textPx: Float) {
        // The value is treated as dp and converted to pixels, the same as in setWatermark.
        textSize = dpToPx(textPx)
        invalidate()
    }

}
