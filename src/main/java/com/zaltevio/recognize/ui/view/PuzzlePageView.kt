/*
 * Shows a list of image paths as a grid of DragView children on a page whose height follows the
 * RCPdfSize.A4 aspect ratio, and can tile a rotated text watermark over them. setData creates one
 * child per path, loaded with Glide. It reads each file's pixel bounds into options at the same
 * index, then sets needsLayout and requests a layout so that onLayout fits each child into its
 * grid cell once. onSizeChanged stores the size that both onLayout and the watermark loop depend
 * on. Taps on children are passed to callBack.
 */
package com.zaltevio.recognize.ui.view

import android.content.Context
import android.content.res.TypedArray
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.Color
import android.graphics.Paint
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import app.ext.setOnSingleClick
import app.util3.FloatUtils
import com.bumptech.glide.Glide
import com.zaltevio.recognize.R
import com.zaltevio.recognize.model.bean.RCPdfSize
import java.io.IOException
import kotlin.math.tan
import ui.helper.DisplayUtils

class PuzzlePageView : ViewGroup {
    private var textColor = Color.parseColor("#6b99b9")

    private val paint: Paint = Paint().apply {
        isAntiAlias = true
        isDither = true
        isFilterBitmap = true
    }
    /**
     * Gap in pixels between cells and around the outer edges. A row of hNum cells uses hNum + 1
     * gaps.
     */
    private val itemSpacing = 20
    var mode: PuzzleLayout.Mode = PuzzleLayout.Mode.Mode2x1
    /**
     * Entry i holds the bounds read for data[i], which is also child i. It is null when reading
     * failed.
     */
    var options: ArrayList<BitmapFactory.Options?> = ArrayList()
    var data: ArrayList<String> = ArrayList()
    /**
     * onLayout positions children only while this is set. setData sets it and onLayout clears it,
     * so later layout passes leave children where they already are.
     */
    private var needsLayout: Boolean = false
    private var textSize: Float = 0f
    private var textAlpha: Int = 0
    private var text: String = ""
    private var distanceY: Float = 0f
    private var textAngle: Float = 0.0f
    var showWaterMark = false
    private var viewWidth = 0
    private var viewHeight = 0
    var callBack: ItemCallback? = null

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // Attribute indices are positional in WaterMarkView: 0 is row spacing, 1 alpha fraction, 2
        // angle, 3 color, 4 text size and 5 text.
        val typedArray: TypedArray = getContext().obtainStyledAttributes( attrs,
            R.styleable.WaterMarkView, 0, 0)
        textSize = typedArray.getDimensionPixelSize(
            4,
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP,
                12.0f,
                resources.displayMetrics
            ).toInt()
        ).toFloat()
        textColor = typedArray.getColor(
            3,
            Color.parseColor("#6b99b9")
        )
        // Converts the alpha fraction to 0..255. For example, the default 0.3 gives 76.5, which
        // truncates to 76.
        textAlpha = (typedArray.getFloat(1, 0.3f) * 255).toInt()
        text = typedArray.getString(5).orEmpty()
        distanceY = toPx(typedArray.getFloat(0, 50.0f))
        textAngle = typedArray.getFloat(2, 30.0f)
        typedArray.recycle()
    }

    /**
     * Every size setter in this view routes its value through here before storing it.
     */
    fun toPx(res: Float): Float {
        return DisplayUtils.toPx(res)
    }

    /**
     * 设置水印
     * @param text 内容
     * @param alpha 透明度
     * @param size 文字大小
     * @param color 文字颜色
     */
    fun setWaterMark(text: String, alpha: Float, size: Float, color: Int) {
        this.text = text

        this.textAlpha = (255 * alpha).toInt()

        this.textSize = toPx(size)

        this.textColor = color

        invalidate()
    }

    override fun onDraw(canvas: Canvas) {

        super.onDraw(canvas)
    }

    /**
     * Runs after the children are drawn, so the watermark lies on top of the images.
     */
    override fun onDrawForeground(canvas: Canvas) {
        super.onDrawForeground(canvas)
        if(!showWaterMark){
            return
        }
        if (TextUtils.isEmpty(text)) {
            return
        }
        if (this.textSize == 0f) {
            // size为0不绘制
            return
        }
        if (this.distanceY <= 0f) {
            return
        }
        // An alpha outside 1..255 is skipped rather than clamped, so passing a fraction above 1.0
        // to setTextAlpha hides the watermark.
        if (this.textAlpha <= 0) {
            // 透明度为0不绘制
            return
        }
        if (this.textAlpha > 255) {
            // 透明度大于255不绘制
            return
        }

        paint.color = this.textColor

        paint.alpha = this.textAlpha

        paint.textSize = this.textSize

        canvas.save()

        // Rotates about the canvas origin, not the center, which is why rows start far to the left
        // and run past the bottom.
        canvas.rotate(-this.textAngle)

        val textWidth = paint.measureText(text)

        // 每行起点按倾斜角度向左偏移，保证旋转后覆盖整个视图
        val tanAngle = tan(this.textAngle / 180f * Math.PI)
        var y = -this.distanceY
        var row = 0

        // Rows run from -distanceY to viewHeight + 2·distanceY in steps of distanceY. For example,
        // with distanceY 50 and height 1000, rows sit at -50, 0, …, 1100, which is 24 rows.
        while (y <= this.distanceY * 2 + viewHeight) {

            // The start lies left of the view by twice the height times tan(angle). For example,
            // at 30° and height 1000 it is about -1155 px.
            var x = -tanAngle * viewHeight * 2
            // 奇数行错开一个文字宽度
            var step = row % 2 * textWidth
            row++
            while (true) {
                // On even rows the first step is 0, so the first copy lands at the start x. After
                // that, copies are two text widths apart, and odd rows fill the gaps.
                x += step
                if (!(x < viewWidth)) {
                    break
                }
                canvas.drawText(
                    text,
                    x.toFloat(),
                    y,
                    paint
                )
                step = textWidth * 2
            }
            y += this.distanceY
        }
        canvas.restore()
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        if (needsLayout)
        {
            // Cell size after removing the gaps. For example, width 1000 with hNum 2 gives (1000 −
            // 60) / 2 = 470.
            val width = (viewWidth - (mode.hNum + 1) * itemSpacing) / mode.hNum
            val height = (viewHeight - (mode.vNum + 1) * itemSpacing) / mode.vNum
            for (j in 0..mode.vNum)
            {
                for (i in 0..mode.hNum)
                {
                    // Children and options are indexed row by row: j * hNum + i.
                    val childAt = this.getChildAt(j * mode.hNum + i)
                    if (childAt != null)
                    {
                        val options = options[j * mode.hNum + i]
                        if (options != null)
                        {
                            val offsetX: Float
                            val offsetY: Float
                            var fw: Float
                            var fh: Float
                            val w = options.outWidth
                            val h = options.outHeight
                            val scale = w.toFloat() / h
                            // Fits the image inside the cell while keeping its ratio. For example,
                            // a 400×300 image in a 470×300 cell first gets 470×352.5, which is too
                            // tall, so it becomes 300 high and 400 wide.
                            if (w > h)
                            {
                                fw = width.toFloat()
                                fh = fw / scale
                                if (fh > height )
                                {
                                    fh = height.toFloat()
                                    fw = fh * scale
                                }
                            }
                            else
                            {
                                fh = height.toFloat()
                                fw = fh * scale
                                if (fw > width)
                                {
                                    fw = width.toFloat()
                                    fh = fw / scale
                                }
                            }
                            // Left edge = gaps before column i + the widths of earlier cells +
                            // half of the cell's unused width, which centers the image
                            // horizontally.
                            offsetX = itemSpacing * (i + 1) + i * width + (width - fw) / 2
                            // The vertical position comes from FloatUtils.centerOffset, given the
                            // cell height, the fitted height and the cell's top edge j·height +
                            // itemSpacing·(j + 1).
                            offsetY = FloatUtils.centerOffset(height.toFloat(), fh, 2F, (j * height + itemSpacing * (j + 1)).toFloat())
                            childAt.layout(offsetX.toInt(), offsetY.toInt(), (fw + offsetX).toInt(), (fh + offsetY).toInt())
                        }
                    }
                }
            }

            needsLayout = false
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val size = MeasureSpec.getSize(widthMeasureSpec).toFloat()
        val a4 = RCPdfSize.A4
        // Height is forced to width × A4.height / A4.width with EXACTLY, ignoring the height spec
        // passed in.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec((size * a4.height / a4.width).toInt(), MeasureSpec.EXACTLY))
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        viewWidth = w
        viewHeight = h
    }

    fun setTextSize(textSize: Float) {
        this.textSize = toPx(textSize)
        invalidate()
    }

    fun setTextAlpha(textAlpha: Float) {
        this.textAlpha = (textAlpha * 255).toInt()
        invalidate()
    }

    fun setTextColor(textColor: Int) {
        this.textColor = textColor
        invalidate()
    }

    fun setDistanceY(distanceY: Float) {
        this.distanceY = toPx(distanceY)
        invalidate()
    }

    fun setData(list: List<String>) {
        data.clear()
        data.addAll(list)
        options.clear()
        // Also drops any items added through addItemView.
        removeAllViews()
        // An empty list leaves the page with no children and requests no layout.
        if (data.isNotEmpty())
        {
            for (str in data)
            {
                // view() adds the child itself, so child order matches data order and the options
                // indices.
                view(str)
                options.add(try
                {
                    BitmapFactory.Options().also {
                        // Only outWidth and outHeight are filled in; no pixels are decoded.
                        it.inJustDecodeBounds = true
                        BitmapFactory.decodeFile(str, it)
                    }
                }
                catch (e: IOException)
                {
                    e.printStackTrace()
                    null
                })
            }
            this.needsLayout = true
            this.requestLayout()
        }
    }

    interface ItemCallback {
        fun onChildClick(group: ViewGroup, self: View)
    }

    /**
     * Takes a dragged item back at rect (this page's coordinates), clickable again like the page's
     * own items.
     */
    fun addItemView(item: DragView, rect: Rect) {
        addView(item)
        item.setEdit(false)
        item.setOnSingleClick { callBack?.onChildClick(this, item) }
        // onLayout places children only while needsLayout is set, so this direct call is what
        // positions the item.
        item.layout(rect.left, rect.top, rect.right, rect.bottom)
    }

    /**
     * Each child gets a generated id and carries its file path as its tag.
     */
    private fun view(path: String): DragView {
        return DragView(context, null).apply {
            id = View.generateViewId()
            tag = path
            this@PuzzlePageView.addView(this)
            Glide.with(this).load(path).centerCrop().into(this)
            setOnSingleClick { this@PuzzlePageView.callBack?.onChildClick(this@PuzzlePageView, this) }
        }
    }
    fun setText(text: String) {
        this.text = text
        invalidate()
    }
    fun setText(resId: Int) {
        this.text = resources.getString(resId)
        invalidate()
    }
}
