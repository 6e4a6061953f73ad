/*
 * Shows a before/after comparison: the left part of the view draws the original image and the
 * right part draws the repaired image, split by a vertical line with a handle that the user drags
 * sideways. Images come from drawable resources (showImagePair), decoded files (setData) or layout
 * attributes. composeBitmaps redraws both onto bitmaps of view width and equal height, adding a
 * corner label and a logo, so one splitRatio crops both alike. onMeasure sizes the view from the
 * repaired image, onSizeChanged triggers the first composition, onDraw crops at splitRatio, and
 * onTouch moves splitRatio on horizontal drags while leaving vertical swipes to the parent.
 */
package com.zaltevio.recognize.ui.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.view.View
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.zaltevio.recognize.R
import com.zaltevio.recognize.ext.ioExecute
import kotlinx.coroutines.launch
import java.lang.ref.SoftReference
import kotlin.math.abs
import kotlin.math.asin
import kotlin.math.roundToInt
import kotlin.math.sqrt

@SuppressLint("UseCompatLoadingForDrawables")
class ComparisonImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr), View.OnTouchListener {
    /**
     * True while the gesture should move the split; onTouch also returns it and passes it to
     * requestDisallowInterceptTouchEvent.
     */
    private var dragging = false
    /**
     * Raw screen coordinates of the last accepted touch point; set on ACTION_DOWN and, during
     * moves, only while dragging, so a rejected move is measured again from the earlier point.
     */
    private var lastTouchY = 0f
    private var lastTouchX = 0f
    /**
     * Makes onSizeChanged compose only the first time a non-zero size arrives.
     */
    private var hasSize = false
    /**
     * Set by setData; when true the original is drawn centred on a grey fill at the repaired
     * image's scale instead of stretched to full width.
     */
    private var keepOrigin = false

    companion object {
        const val DEFAULT_INDEX = 0
    }


    /**
     * 左侧显示图的范围
     */
    private val leftDestRect = Rect()

    /**
     * 右侧显示图的范围
     */
    private val rightDestRect = Rect()


    /**
     * Source regions cropped from each bitmap in onDraw: the left share of the original and the
     * remaining share of the repaired image.
     */
    private val leftSrcRect = Rect()
    private val rightSrcRect = Rect()
    /**
     * Raw images at first; after a successful composeBitmaps they hold the composed view-width
     * versions.
     */
    private var repairedBitmap: Bitmap? = null
    private var originBitmap: Bitmap? = null

    // 拖动手柄图片
    private var handleBitmap: Bitmap

    // 原图左上角的 logo
    private var watermarkBitmap: Bitmap

    // 修复图右上角的标识
    private var cornerBitmap: Bitmap

    //存放可以拖动的图片
    private val handleRect = Rect()
    /**
     * Filtering smooths the scaling done by drawBitmap with matrices and rects.
     */
    private val bitmapPaint: Paint


    //画线的画笔
    private val linePaint: Paint
    /**
     * Divider as x0, y0, x1, y1 for drawLine.
     */
    private val linePoints = FloatArray(4)

    //画面可视部分比例，左侧
    private var splitRatio = 0.5f



    /**
     * Keyed by drawable resource id; soft references let the system reclaim composed bitmaps under
     * memory pressure, and a null get() makes showImagePair reload both images.
     */
    private val bitmapCache = HashMap<Int, SoftReference<Bitmap>>()

    // 判断为纵向/横向滑动的角度阈值（度）
    private val angleThreshold = 50

    /**
     * Handle, watermark and corner images load from mipmaps; the before and after images are
     * optional layout attributes and stay null when absent.
     */
    init {
        setOnTouchListener(this)
        handleBitmap = (resources.getDrawable(R.mipmap.yuzhdz, null) as BitmapDrawable).bitmap

        bitmapPaint = Paint()
        bitmapPaint.isFilterBitmap = true
        bitmapPaint.isAntiAlias = true

        linePaint = Paint()
        linePaint.color = Color.WHITE
        linePaint.isAntiAlias = true
        linePaint.style = Paint.Style.FILL
        linePaint.strokeWidth = 5f

        val array = context.obtainStyledAttributes(attrs, R.styleable.ComparisonImageView, 0, 0)
        watermarkBitmap = (resources.getDrawable(R.mipmap.logo_disign, null) as BitmapDrawable).bitmap
        cornerBitmap = (resources.getDrawable(R.mipmap.comparative_text, null) as BitmapDrawable).bitmap

        (array.getDrawable(R.styleable.ComparisonImageView_before) as BitmapDrawable?)?.run {
            originBitmap = bitmap
        }
        (array.getDrawable(R.styleable.ComparisonImageView_after) as BitmapDrawable?)?.run {
            repairedBitmap = bitmap
        }
        // Must come after the last read from the typed array.
        array.recycle()
    }

    /**
     * Both ids must be cached to take the fast path; otherwise both raw drawables are reloaded and
     * recomposed, which also caches them if the view is already measured.
     */
    fun showImagePair(originIndex: Int, repairedIndex: Int) {
        // use cache
        if (bitmapCache[originIndex]?.get() != null && bitmapCache[repairedIndex]?.get() != null) {
            originBitmap = bitmapCache[originIndex]?.get()
            repairedBitmap = bitmapCache[repairedIndex]?.get()
            // Layout is requested because the view height follows the repaired bitmap's aspect
            // ratio.
            requestLayout()
            return
        }
        // load images
        originBitmap = (resources.getDrawable(originIndex, null) as BitmapDrawable).bitmap
        repairedBitmap = (resources.getDrawable(repairedIndex, null) as BitmapDrawable).bitmap

        composeBitmaps(originIndex, repairedIndex)
        requestLayout()
    }

    /**
     * Decodes two file paths inside ioExecute and only then swaps the bitmaps; with no lifecycle
     * owner attached the call does nothing, and a file BitmapFactory cannot decode leaves that
     * bitmap null, so nothing is composed or drawn.
     */
    fun setData(originPhoto: String, repairedPhoto: String, keepOrigin: Boolean) {
        findViewTreeLifecycleOwner()?.lifecycleScope?.launch {
            var decodedOrigin: Bitmap? = null
            var decodedRepaired: Bitmap? = null
            ioExecute {
                decodedOrigin = BitmapFactory.decodeFile(originPhoto)
                decodedRepaired = BitmapFactory.decodeFile(repairedPhoto)
            }
            originBitmap = decodedOrigin
            repairedBitmap = decodedRepaired
            this@ComparisonImageView.keepOrigin = keepOrigin
            // Null ids mean file-based images are never put in the cache.
            composeBitmaps(null, null)
            requestLayout()
        }
    }

    //添加logo
    private fun composeBitmaps(originIndex: Int?, repairedIndex: Int?) {
        // Needs both bitmaps and a measured size; otherwise the raw bitmaps stay and onDraw crops
        // them at their own sizes.
        try {
            if (originBitmap != null && repairedBitmap != null && measuredWidth > 0 && measuredHeight > 0) {
                // compose repaired bitmap
                // initial bitmap scale
                val repairedInitialScale = repairedBitmap!!.width.toFloat() / originBitmap!!.width
                // Keeps the repaired aspect ratio at view width, e.g. width 1080 and repaired
                // 2000x1500 give 810.
                val composedHeight =
                    (measuredWidth.toFloat() * repairedBitmap!!.height / repairedBitmap!!.width).toInt()
                // Maps the repaired image onto the view width: 1080 / 2000 = 0.54.
                val scale_bar =
                    measuredWidth.toFloat() / repairedBitmap!!.width
                val scaleMatrix = Matrix().apply {
                    this.postScale(scale_bar, scale_bar)
                }
                val composedBitmap =
                    Bitmap.createBitmap(measuredWidth, composedHeight, Bitmap.Config.ARGB_8888)
                // Repaired image scaled to fill the new bitmap, then the corner label drawn
                // unscaled at the top right.
                Canvas(composedBitmap).apply {
                    drawBitmap(repairedBitmap!!, scaleMatrix, bitmapPaint)
                    //inserted corner label
                    drawBitmap(
                        cornerBitmap,
                        (measuredWidth - cornerBitmap.width).toFloat(),
                        0f,
                        bitmapPaint
                    )
                    save()
                }
                // Replacing the field lets onMeasure and onDraw use the composed size, whose
                // aspect ratio matches the raw one.
                repairedBitmap = composedBitmap
                repairedIndex?.let { bitmapCache[it] = SoftReference(composedBitmap) }

                // compose origin bitmap
                val originComposedBitmap =
                    Bitmap.createBitmap(measuredWidth, composedHeight, Bitmap.Config.ARGB_8888)
                Canvas(originComposedBitmap).apply {
                    if (keepOrigin) {
                        drawColor(Color.parseColor("#EEEEEE"))
                        // Same scale the repaired image got, so pixel sizes stay comparable: 1080
                        // / 2 = 540 by 810 / 2 = 405, centred at dx 270, dy 202.5 on the grey
                        // fill.
                        val originWidth = measuredWidth / repairedInitialScale
                        val originHeight = composedHeight / repairedInitialScale
                        originBitmap =
                            Bitmap.createScaledBitmap(
                                originBitmap!!,
                                originWidth.toInt(),
                                originHeight.toInt(),
                                false
                            )
                        val dx = (measuredWidth - originWidth) / 2f
                        val dy = (composedHeight - originHeight) / 2f
                        drawBitmap(
                            originBitmap!!,
                            dx,
                            dy,
                            bitmapPaint
                        )
                    } else {
                        // Adds to the 0.54 already in the matrix: 0.54 × 2 = 1.08, stretching the
                        // 1000-wide original to 1080, the full view width.
                        scaleMatrix.postScale(repairedInitialScale, repairedInitialScale)
                        drawBitmap(originBitmap!!, scaleMatrix, bitmapPaint)
                    }
                    //inserted logo
                    drawBitmap(watermarkBitmap, 0f, 0f, bitmapPaint)
                    save()
                }
                originBitmap = originComposedBitmap
                originIndex?.let { bitmapCache[it] = SoftReference(originComposedBitmap) }
            }
        } catch (e: Exception) {
            // Failures are only printed; bitmaps keep whatever was assigned before the exception.
            e.printStackTrace()
        }
    }

    /**
     * Since composed bitmaps match the view width, the same splitRatio cuts source and destination
     * at matching points, e.g. width 1080 and ratio 0.25 put the boundary at 270 on both sides.
     */
    public override fun onDraw(canvas: Canvas) {
        if (width != 0 && height != 0) {
            if (originBitmap != null && repairedBitmap != null) {
                if (originBitmap != null) {
                    leftDestRect.apply {
                        left = 0
                        top = 0
                        bottom = measuredHeight
                        right = (measuredWidth * splitRatio).toInt()
                    }
                    leftSrcRect.apply {
                        left = 0
                        top = 0
                        bottom = originBitmap!!.height
                        right = (originBitmap!!.width * splitRatio).toInt()
                    }
                }
                if (repairedBitmap != null) {
                    rightDestRect.apply {
                        left = (measuredWidth * splitRatio).toInt()
                        top = 0
                        bottom = measuredHeight
                        right = measuredWidth
                    }
                    rightSrcRect.apply {
                        left = (repairedBitmap!!.width * splitRatio).toInt()
                        top = 0
                        bottom = repairedBitmap!!.height
                        right = repairedBitmap!!.width
                    }
                }
                // 给拖动的图片定位
                val handle = handleBitmap
                // Handle centred on the divider horizontally and on the view's middle vertically.
                handleRect.left =
                    (measuredWidth * splitRatio - handleBitmap!!.width / 2).toInt()
                handleRect.right = handleRect.left + handle.width
                handleRect.top =
                    (measuredHeight / 2f - handleBitmap!!.height / 2).toInt()
                handleRect.bottom = handleRect.top + handle.height
                // 中间区分线
                linePoints[0] = measuredWidth * splitRatio
                linePoints[1] = 0f
                linePoints[2] = measuredWidth * splitRatio
                linePoints[3] = measuredHeight.toFloat()

                // drawImage
                canvas.drawBitmap(
                    originBitmap!!, leftSrcRect, leftDestRect, bitmapPaint
                )
                canvas.drawBitmap(
                    repairedBitmap!!, rightSrcRect, rightDestRect, bitmapPaint
                )
                // 画中间分割线
                canvas.drawLine(
                    linePoints[0], linePoints[1], linePoints[2], linePoints[3], linePaint
                )
                // A null source rect draws the whole handle into handleRect.
                canvas.drawBitmap(handleBitmap!!, null, handleRect, bitmapPaint)
            }
        } else {
            Log.e("TAG", "onDraw: ================")
        }
    }

    /**
     * 监听 view 显示的高宽
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Height comes from the repaired bitmap's aspect ratio and the given width, ignoring the
        // height spec, e.g. width 1080 with a 2000x1500 image gives 810; without a repaired bitmap
        // the view measures 0x0.
        repairedBitmap?.run {
            val height = this.height
            val width = this.width
            val contentWidth = MeasureSpec.getSize(widthMeasureSpec)
            val contentHeight = (contentWidth.toFloat() * height / width).toInt()
            setMeasuredDimension(contentWidth, contentHeight)
        } ?: run { setMeasuredDimension(0, 0) }
    }

    /**
     * 监听 view 显示的高宽 ，如果是第一次显示，合成bitmaps
     */
    override fun onSizeChanged(width: Int, height: Int, oldWidth: Int, oldHeight: Int) {
        super.onSizeChanged(width, height, oldWidth, oldHeight)
        // Later size changes do not recompose; showImagePair and setData compose on their own.
        if (width > 0 && height > 0 && !hasSize) {
            hasSize = true
            composeBitmaps(null, null)
            invalidate()
        }
    }

    /**
     * dragging starts true on every event, so ACTION_DOWN returns true and the view keeps
     * receiving the gesture.
     */
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        dragging = true
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                lastTouchX = event.rawX
                lastTouchY = event.rawY
            }
            MotionEvent.ACTION_MOVE -> try {
                val touchX = event.rawX
                val touchY = event.rawY
                val xLen = abs(touchX - lastTouchX)
                val yLen = abs(touchY - lastTouchY)
                // No vertical change means a purely horizontal move, which drags.
                if (yLen == 0f) {
                    //角度为零，就是水平滑动
                    dragging = true
                } else if (xLen == 0f) {
                    //角度为90度，垂直滑动
                    dragging = false
                } else {
                    val tmpDistance = sqrt((yLen * yLen + xLen * xLen).toDouble())
                    if (tmpDistance == 0.0 || tmpDistance.isNaN()) {
                        dragging = false


                    } else {
                        // Angles of the move against each axis, e.g. xLen 30, yLen 40 give 53° and
                        // 37°; 53 exceeds the 50° threshold so the move counts as vertical. The
                        // two sum to 90, so between 40° and 50° neither passes and dragging stays
                        // true.
                        val tmpAngle1 = asin(yLen / tmpDistance) / Math.PI * 180
                        val tmpAngle2 = asin(xLen / tmpDistance) / Math.PI * 180
                        if (tmpAngle1.isNaN() || tmpAngle2.isNaN()) {
                            dragging = false
                        } else {
                            val roundedAngle1 = tmpAngle1.toFloat().roundToInt()
                            val roundAngle2 = tmpAngle2.toFloat().roundToInt()
                            val yIncrease =
                                roundedAngle1 > angleThreshold
                            val xIncrease =
                                roundAngle2 > angleThreshold

                            // Either vertical direction clears dragging; either horizontal
                            // direction sets it.
                            val isTouchDown = touchY < lastTouchY && yIncrease
                            val isTouchUp = touchY > lastTouchY && yIncrease
                            val isTouchLeft = touchX < lastTouchX && xIncrease
                            val isTouchRight = touchX > lastTouchX && xIncrease

                            if (isTouchDown) {
                                dragging = false
                            } else if (isTouchUp) {
                                dragging = false
                            } else if (isTouchLeft) {
                                dragging = true
                            } else if (isTouchRight) {
                                dragging = true
                            }
                        }
                    }
                }
                // While dragging, a scrolling parent cannot steal the horizontal gesture; vertical
                // moves hand events back to it.
                if (v.parent != null) {
                    // Disallow the touch request for parent scroll on touch of child view
                    // 如果图片正在被拖动，就拦截事件
                    v.parent.requestDisallowInterceptTouchEvent(dragging)
                }

                if (dragging) {
                    // 拖拽进行中
                    val xMoveDistance = touchX - lastTouchX
                    // New divider position, e.g. width 1080, ratio 0.5 and a move of +108 give
                    // 648, ratio 0.6.
                    val splitX =
                        measuredWidth * splitRatio + xMoveDistance
                    if (splitX >= 0 || splitX <= measuredWidth) {
                        // Ratio is clamped to 0..1 so the crop rects stay inside both bitmaps.
                        splitRatio = splitX / measuredWidth
                        // 限定位于0-1的区间范围内
                        if (splitRatio < 0) {
                            splitRatio = 0f
                        }
                        if (splitRatio > 1) {
                            splitRatio = 1f
                        }
                        // 按新比例重新绘制图片
                        invalidate()
                    }
                    // Updated only while dragging, so rejected moves accumulate against the
                    // earlier point.
                    lastTouchX = touchX
                    lastTouchY = touchY
                }
            } catch (e: Exception) {
                // An exception ends the drag and the event is reported as not handled.
                e.printStackTrace()
                dragging = false
            }
        }
        return dragging
    }

}
