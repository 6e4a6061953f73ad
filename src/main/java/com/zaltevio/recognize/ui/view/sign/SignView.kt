/*
 * Shows a signature bitmap that the user can move, rotate and resize, keeping its placement in a
 * Matrix that is copied into the RCSignBean after every change. setData loads the bitmap on the IO
 * dispatcher, derives scale limits from the view width, and then either places the image in the
 * bottom-right corner or restores a matrix saved in the bean. onDraw maps the four bitmap corners
 * through the matrix, draws the image and, in edit mode, an outline with two handle icons; it also
 * stores the handle rectangles that onTouchEvent hit-tests, so handle hits reflect the last drawn
 * frame. A touch on the top-left handle reports onImageTap, a drag from the bottom-right handle
 * rotates and scales about a pivot, and a drag inside the image translates it. When a vertical
 * drag would push the image further past the top or bottom of the view, only the horizontal part
 * is applied and the outer scroll listener is told.
 */
package com.zaltevio.recognize.ui.view.sign

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatImageView
import com.mobile.auth.R
import com.zaltevio.recognize.model.bean.RCSignBean
import com.zaltevio.recognize.model.local.BitmapUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.withContext
import kotlinx.coroutines.launch
import java.util.Arrays
import kotlin.math.abs
import kotlin.math.atan2
import kotlin.math.hypot
import kotlin.math.sqrt

class SignView : AppCompatImageView {

    private var bitmap: Bitmap? = null

    private var leftHandleBitmap: Bitmap? = null

    private var rightHandleBitmap: Bitmap? = null

    private lateinit var leftHandleRect: Rect //图片左上角控制点
    private lateinit var rightHandleRect: Rect  //图片右下角控制点
    /**
     * Handle sizes in pixels, copied from the decoded handle bitmaps in setData; until then they
     * are 0 and each handle rectangle collapses onto its corner point.
     */
    private var leftHandleWidth = 0
    private var rightHandleWidth = 0
    private var leftHandleHeight = 0
    private var rightHandleHeight = 0

    private lateinit var linePaint: Paint

    /**
     * Captured only in setData, so a later resize of the view is not seen by the default placement
     * or the vertical edge check in ACTION_MOVE.
     */
    private var viewWidth = 0
    private var viewHeight = 0

    /**
     * Pivot for rotation and scaling, set on ACTION_DOWN on the right handle and fixed for the
     * rest of that gesture.
     */
    private val center = PointF()
    /**
     * Distance from center to the finger when the last scale step was applied; each move scales by
     * the ratio of the new distance to this one.
     */
    private var startDistance = 0f
    /**
     * Angle in degrees of the finger as seen from the mapped top-left corner, refreshed after
     * every rotation step.
     */
    private var startAngle = 0f
    /**
     * At most one of isRotating and isTranslating is set per gesture, chosen on ACTION_DOWN and
     * cleared on ACTION_UP or ACTION_CANCEL.
     */
    private var isRotating = false
    private var isTranslating = false
    private var lastX = 0f
    private var lastY = 0f

    var isInEdit = false //标识是否处于编辑状态
        set(inEdit) {
            // Entering edit mode is refused while editing is disabled; leaving it is always
            // allowed.
            if (!editEnabled && inEdit) {
                return
            }
            field = inEdit
            if (inEdit) {
                // Raises the view with the provider's value, or 1 without a provider, and stores
                // the same value in the bean.
                elevation = elevationProvider?.getElevation2() ?: 1f
                signBean?.setElf(elevation)
            } else {
                // Only leaving edit mode redraws here, to remove the outline; the ACTION_UP path
                // that enters edit mode calls invalidate itself.
                invalidate()
            }
        }

    /**
     * minScale and maxScale are overwritten in setData; these values only apply before it runs.
     * Both are compared with the finger's distance from center divided by halfDiagonal.
     */
    private var minScale = 0.5f //最小缩放比例
    private var defaultScale = 0.3f //默认缩放比例
    private var maxScale = 1.2f //最大缩放比例
    private var halfDiagonal = 0.0  //图片对角线的一半

    private var operationListener: OperationListener? = null  //操作回调监听器
    private var elevationProvider: ElevationProvider? = null //elevation（海拔）值提供者

    /**
     * Only changes the value returned from onTouchEvent; the gesture logic runs either way.
     */
    private var canTouch = true //标识是否可以触摸
    /**
     * Values read from this matrix are in Matrix order, so a bitmap point (x, y) maps to x' =
     * v[0]x + v[1]y + v[2], y' = v[3]x + v[4]y + v[5]. The tempNN values below are these for the
     * corners (0,0), (w,0), (0,h) and (w,h).
     */
    private val matrix = Matrix()
    /**
     * Compared on ACTION_UP: a press shorter than 100 ms inside the image enters edit mode.
     */
    private var downTime = 0L //按下的时间
    var signBean: RCSignBean? = null //签名数据对象
        private set
    /**
     * Cleared when a gesture misses the image or moves outside edit mode; together with
     * editEnabled it decides whether the view keeps the gesture and whether onGestureEnd fires.
     */
    private var isTouchActive = true //标识是否激活触摸事件
    var editEnabled = false //标识是否允许编辑操作
    /**
     * Called with (scrollToTop, reachedEdge) during a translate, and with (false, false) when the
     * gesture ends.
     */
    private var outSideScrollListener: ((Boolean, Boolean) -> Unit)? = null //外部滚动到顶部或底部

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
            context,
            attrs,
            defStyleAttr
    ) {
        initView()
    }

    private fun initView() {
        leftHandleRect = Rect()
        rightHandleRect = Rect()
        linePaint = Paint()
        linePaint.color = resources.getColor(R.color.colorPrimary)
        linePaint.isAntiAlias = true
        linePaint.isDither = true
        linePaint.style = Paint.Style.STROKE
        linePaint.strokeWidth = 2f
    }

    //计算按下的点与图片中心的距离
    private fun distanceToCenter(event: MotionEvent): Float {
        return hypot(
                (event.getX(0) - center.x).toDouble(),
                (event.getY(0) - center.y).toDouble()
        ).toFloat()
    }

    //计算触摸点与水平方向的夹角
    private fun getTouchAngle(event: MotionEvent): Float {
        // The angle is measured from the mapped top-left corner of the image, not from center.
        val mapPoint = FloatArray(9)
        matrix.getValues(mapPoint)
        var temp03 = mapPoint[0] * 0 + mapPoint[1] * 0 + mapPoint[2]
        val temp13 = mapPoint[3] * 0 + mapPoint[4] * 0 + mapPoint[5]
        val deltaX = event.getX(0) - temp03
        val deltaY = event.getY(0) - temp13
        val radians = atan2(deltaY.toDouble(), deltaX.toDouble())
        return Math.toDegrees(radians).toFloat()
    }

    //判断触摸点是否在右下角控制点上
    private fun isTouchOnRightHandle(event: MotionEvent): Boolean {
        // Widens the drawn handle by 20 px on every side so the handle is easier to hit.
        val x1 = rightHandleRect.left - 20
        val y1 = rightHandleRect.top - 20
        val x2 = rightHandleRect.right + 20
        val y2 = rightHandleRect.bottom + 20
        return (event.getX(0) in x1.toFloat()..x2.toFloat() && event.getY(0) in y1.toFloat()..y2.toFloat())
    }

    private fun syncMatrixToBean() {
        // Stores all nine matrix values, which setData later restores with setValues in the same
        // order.
        signBean?.setFloatArray(FloatArray(9).apply {
            matrix.getValues(this)
        })
    }

    fun getCanTouch(): Boolean {
        return canTouch
    }

    fun setCanTouch(canTouch: Boolean) {
        this.canTouch = canTouch
    }

    fun getElvProvider(): ElevationProvider? {
        return elevationProvider
    }

    fun getOnOutSideScroll(): ((Boolean, Boolean) -> Unit)? {
        return outSideScrollListener
    }

    //计算图片上下边界的y坐标值
    fun getMaxAndMinY(): FloatArray? {
        val mapPoint = FloatArray(9)
        matrix.getValues(mapPoint)

        val bitmap = bitmap ?: return null
        val imageWidth = bitmap.width
        val imageHeight = bitmap.height

        val temp13 = mapPoint[3] * 0 + mapPoint[4] * 0 + mapPoint[5]
        val temp16 = mapPoint[3] * imageWidth + mapPoint[4] * 0 + mapPoint[5]
        val temp11 = mapPoint[3] * 0 + mapPoint[4] * imageHeight + mapPoint[5]
        val temp14 = mapPoint[3] * imageWidth + mapPoint[4] * imageHeight + mapPoint[5]

        val floatArray = floatArrayOf(temp13, temp16, temp14, temp11)
        // After sorting, index 3 holds the lowest point on screen (largest y) and index 0 the
        // highest, whatever the rotation.
        Arrays.sort(floatArray)
        return floatArrayOf(floatArray[3], floatArray[0])
    }

    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas) {
        // Nothing is drawn and the handle rectangles keep their old values until setData has set a
        // bitmap.
        val bitmap = this.bitmap ?: return
        // 计算图像四个顶点的坐标
        val mapPoint = FloatArray(9)
        matrix.getValues(mapPoint)

        val temp03: Float = mapPoint[0] * 0 + mapPoint[1] * 0 + mapPoint[2]
        val temp13: Float = mapPoint[3] * 0 + mapPoint[4] * 0 + mapPoint[5]

        val temp06: Float = mapPoint[0] * bitmap.width + mapPoint[1] * 0 + mapPoint[2]
        val temp16: Float = mapPoint[3] * bitmap.width + mapPoint[4] * 0 + mapPoint[5]

        val temp01: Float = mapPoint[0] * 0 + mapPoint[1] * bitmap.height + mapPoint[2]
        val temp11: Float = mapPoint[3] * 0 + mapPoint[4] * bitmap.height + mapPoint[5]

        val temp04: Float =
                mapPoint[0] * bitmap.width + mapPoint[1] * bitmap.height + mapPoint[2]
        val temp14: Float =
                mapPoint[3] * bitmap.width + mapPoint[4] * bitmap.height + mapPoint[5]
        canvas.save()
        // 绘制图片
        canvas.drawBitmap(bitmap, matrix, null)

        // 更新左上角控制点的范围
        leftHandleRect.left = (temp03 - leftHandleWidth / 2).toInt()
        leftHandleRect.right = (temp03 + leftHandleWidth / 2).toInt()
        leftHandleRect.top = (temp13 - leftHandleHeight / 2).toInt()
        leftHandleRect.bottom = (temp13 + leftHandleHeight / 2).toInt()

        // 更新右下角控制点的范围
        rightHandleRect.left = (temp04 - rightHandleWidth / 2).toInt()
        rightHandleRect.right = (temp04 + rightHandleWidth / 2).toInt()
        rightHandleRect.top = (temp14 - rightHandleHeight / 2).toInt()
        rightHandleRect.bottom = (temp14 + rightHandleHeight / 2).toInt()
        if (isInEdit) {
            // 绘制矩形边框
            canvas.drawLine(temp03, temp13, temp06, temp16, linePaint) //左上角到右上角
            canvas.drawLine(temp06, temp16, temp04, temp14, linePaint) //右上角到右下角
            canvas.drawLine(temp01, temp11, temp04, temp14, linePaint) //左下角到右下角
            canvas.drawLine(temp01, temp11, temp03, temp13, linePaint) //左下角到左上角
            // The handle bitmaps are decoded in setData in the same main-thread block that sets
            // bitmap, so they exist once the early return above is passed.
            canvas.drawBitmap(leftHandleBitmap!!, null, leftHandleRect, null)
            canvas.drawBitmap(rightHandleBitmap!!, null, rightHandleRect, null)
        }
        canvas.restore()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // A return of false from ACTION_DOWN means the rest of the gesture is not delivered here,
        // so a touch that misses the image falls through to views below unless editEnabled is set.
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                isTouchActive = true //激活触摸事件
                downTime = System.currentTimeMillis()
                val downX = leftHandleRect.left
                val downX2 = leftHandleRect.right
                val downY = leftHandleRect.top
                val downY2 = leftHandleRect.bottom
                //判断是否点击了左上角的编辑图片
                if (event.getX(0) >= downX && event.getX(0) <= downX2 && event.getY(0) >= downY && event.getY(
                                0
                        ) <= downY2) {
                    operationListener?.onImageTap()
                    //判断是否点击了右下角的操作图标
                } else if (isTouchOnRightHandle(event)) {
                    isRotating = true
                    startAngle = getTouchAngle(event)

                    val mapPoint = FloatArray(9)
                    matrix.getValues(mapPoint)
                    val temp03 = mapPoint[0] * 0 + mapPoint[1] * 0 + mapPoint[2]
                    val temp13 = mapPoint[3] * 0 + mapPoint[4] * 0 + mapPoint[5]
                    // With the finger on the bottom-right corner, the midpoint of that point and
                    // the top-left corner is about the image centre, which becomes the pivot.
                    center.set((temp03 + event.getX(0)) / 2, ((temp13 + event.getY(0)) / 2))
                    startDistance = distanceToCenter(event)
                } else {
                    // 判断是否点击在图像上
                    val bitmap = this.bitmap
                    // Without a bitmap there is nothing to hit, so the gesture is marked inactive.
                    if (bitmap == null) {
                        isTouchActive = false
                    } else {
                        val mapPoint = FloatArray(9)
                        matrix.getValues(mapPoint)

                        // 计算图像四个顶点的坐标
                        val temp03 = mapPoint[0] * 0 + mapPoint[1] * 0 + mapPoint[2]
                        val temp13 = mapPoint[3] * 0 + mapPoint[4] * 0 + mapPoint[5]

                        val temp06 = mapPoint[0] * bitmap.width + mapPoint[1] * 0 + mapPoint[2]
                        val temp16 = mapPoint[3] * bitmap.width + mapPoint[4] * 0 + mapPoint[5]

                        val temp01 = mapPoint[0] * 0 + mapPoint[1] * bitmap.height + mapPoint[2]
                        val temp11 = mapPoint[3] * 0 + mapPoint[4] * bitmap.height + mapPoint[5]

                        val temp04 = mapPoint[0] * bitmap.width + mapPoint[1] * bitmap.height + mapPoint[2]
                        val temp14 = mapPoint[3] * bitmap.width + mapPoint[4] * bitmap.height + mapPoint[5]

                        // Corners listed in order around the edge (top-left, top-right,
                        // bottom-right, bottom-left), so side1..side4 are the real edges and not
                        // diagonals.
                        val x = floatArrayOf(temp03, temp06, temp04, temp01)
                        val y = floatArrayOf(temp13, temp16, temp14, temp11)
                        val point = PointF(event.getX(0), event.getY(0))

                        // 计算四边形的边长
                        val side1 = hypot((x[0] - x[1]).toDouble(), (y[0] - y[1]).toDouble())
                        val side2 = hypot((x[1] - x[2]).toDouble(), (y[1] - y[2]).toDouble())
                        val side3 = hypot((x[3] - x[2]).toDouble(), (y[3] - y[2]).toDouble())
                        val side4 = hypot((x[0] - x[3]).toDouble(), (y[0] - y[3]).toDouble())

                        // 计算触摸点到四个顶点的距离
                        val distancePointToEdge1 =
                                hypot((point.x - x[0]).toDouble(), (point.y - y[0]).toDouble())
                        val distancePointToEdge2 =
                                hypot((point.x - x[1]).toDouble(), (point.y - y[1]).toDouble())
                        val distancePointToEdge3 =
                                hypot((point.x - x[2]).toDouble(), (point.y - y[2]).toDouble())
                        val distancePointToEdge4 =
                                hypot((point.x - x[3]).toDouble(), (point.y - y[3]).toDouble())

                        // 计算半周长
                        val p1 = (side1 + distancePointToEdge1 + distancePointToEdge2) / 2
                        val p2 = (side2 + distancePointToEdge2 + distancePointToEdge3) / 2
                        val p3 = (side3 + distancePointToEdge3 + distancePointToEdge4) / 2
                        val p4 = (side4 + distancePointToEdge4 + distancePointToEdge1) / 2

                        // 海伦公式计算触摸点与各边组成的三角形面积
                        val area1 =
                                sqrt(p1 * (p1 - side1) * (p1 - distancePointToEdge1) * (p1 - distancePointToEdge2))
                        val area2 =
                                sqrt(p2 * (p2 - side2) * (p2 - distancePointToEdge2) * (p2 - distancePointToEdge3))
                        val area3 =
                                sqrt(p3 * (p3 - side3) * (p3 - distancePointToEdge3) * (p3 - distancePointToEdge4))
                        val area4 =
                                sqrt(p4 * (p4 - side4) * (p4 - distancePointToEdge4) * (p4 - distancePointToEdge1))

                        // 比较面积
                        val totalArea = area1 + area2 + area3 + area4
                        // side1*side2 is the area only while the mapped shape stays a rectangle,
                        // which holds because only rotation, uniform scaling and translation are
                        // applied.
                        val quadrilateralArea = side1 * side2 //四个三角形的面积之和与四边形的面积误差小于0.5则为点击在四边形上
                        if (abs(quadrilateralArea - totalArea) < 0.5) {
                            isTranslating = true
                            lastX = event.getX(0)
                            lastY = event.getY(0)
                        } else {
                            isTouchActive = false
                        }
                    }
                }
            }

            MotionEvent.ACTION_MOVE -> {
                // Moves outside edit mode change nothing and mark the gesture inactive.
                if (!isInEdit) {
                    isTouchActive = false
                } else if (isRotating) {
                    // The angle is read from a corner that sits on a circle around center, so
                    // turning the finger by an angle about center changes the reading by about
                    // half of it; doubling brings it back to about the full turn. An atan2 wrap
                    // from 179 to -179 gives -358, doubled -716, which is the same turn as +4.
                    val rotateAngle = (getTouchAngle(event) - startAngle) * 2
                    matrix.postRotate(rotateAngle, center.x, center.y)
                    startAngle = getTouchAngle(event)
                    // Example: startDistance 200 and the finger now 220 from center gives a scale
                    // of 1.1 for this step.
                    var scale = distanceToCenter(event) / startDistance
                    // The distance divided by halfDiagonal roughly tracks the current scale.
                    // Example: a 300x400 bitmap has halfDiagonal 250, so a finger 100 from center
                    // reads as 0.4; shrinking below minScale or growing above maxScale is blocked.
                    if ((distanceToCenter(event) / halfDiagonal <= minScale && scale < 1) || (distanceToCenter(
                                    event
                            ) / halfDiagonal >= maxScale && scale > 1)
                    ) {
                        // At a limit, a finger that has also left the handle ends rotation for the
                        // rest of the gesture.
                        if (!isTouchOnRightHandle(event)) {
                            isRotating = false
                        }
                        scale = 1f
                    } else {
                        // The reference distance is updated only when a scale step is applied, so
                        // a blocked step does not shift the baseline.
                        startDistance = distanceToCenter(event)
                    }
                    matrix.postScale(scale, scale, center.x, center.y)
                    syncMatrixToBean()
                    invalidate()
                } else if (isTranslating) {

                    val currentX = event.getX(0)
                    val currentY = event.getY(0)
                    // Screen y grows downward, so a negative delta means the finger moved up.
                    val scrollToTop = currentY - lastY < 0
                    val scrollX = currentX - lastX

                    // 使用矩阵变换计算出图片的bounds，通过bounds判断图片是否可以继续移动
                    val mapPoint = FloatArray(9)
                    matrix.getValues(mapPoint)
                    val bitmap = this.bitmap

                    // 判断图片是否已到达边界，到达边界时只水平移动并交给外部滚动
                    val reachedEdge = if (bitmap == null) {
                        true
                    } else {
                        val imageWidth = bitmap.width
                        val imageHeight = bitmap.height

                        // 计算图片的bounds
                        val temp13 =
                                mapPoint[3] * 0 + mapPoint[4] * 0 + mapPoint[5]
                        val temp16 =
                                mapPoint[3] * imageWidth + mapPoint[4] * 0 + mapPoint[5]
                        val temp11 =
                                mapPoint[3] * 0 + mapPoint[4] * imageHeight + mapPoint[5]
                        val temp14 =
                                mapPoint[3] * imageWidth + mapPoint[4] * imageHeight + mapPoint[5]
                        val floatArray2 = floatArrayOf(temp13, temp16, temp14, temp11)

                        // 计算图片的bounds
                        Arrays.sort(floatArray2)
                        // The move is blocked when going up with the top already above 0, or going
                        // down with the bottom already below viewHeight.
                        val maxY = floatArray2[3]
                        val minY = floatArray2[0]

                        (scrollToTop && minY < 0) || (!scrollToTop && maxY > viewHeight)
                    }

                    // The vertical delta is dropped rather than saved, because lastY is still
                    // updated; when the move is later allowed, only new finger movement counts.
                    if (reachedEdge) {
                        matrix.postTranslate(scrollX, 0f)
                        lastX = currentX
                        lastY = currentY
                        syncMatrixToBean()
                        invalidate()
                        outSideScrollListener?.invoke(scrollToTop, true)
                    } else {
                        matrix.postTranslate(scrollX, currentY - lastY)
                        lastX = currentX
                        lastY = currentY
                        syncMatrixToBean()
                        invalidate()
                        outSideScrollListener?.invoke(scrollToTop, false)
                    }
                }

            }

            MotionEvent.ACTION_UP -> {
                // Only a short press that started inside the image enters edit mode; handle
                // touches and misses never set isTranslating.
                if (System.currentTimeMillis() - downTime < 100 && isTranslating) {
                    isInEdit = true
                    operationListener?.onEditChanged(true)
                    invalidate()
                }
                isRotating = false
                isTranslating = false
                outSideScrollListener?.invoke(false, false)
                // onGestureEnd fires only for gestures that missed the image or moved outside edit
                // mode, and only while editing is enabled and the view is visible.
                if (!isTouchActive && editEnabled && visibility == VISIBLE) {
                    operationListener?.onGestureEnd()
                }
            }

            MotionEvent.ACTION_CANCEL -> {
                isRotating = false
                isTranslating = false
                outSideScrollListener?.invoke(false, false)
                if (!isTouchActive && editEnabled && visibility == VISIBLE) {
                    operationListener?.onGestureEnd()
                }
            }
        }
        // Evaluated as ((isTouchActive && canTouch) || editEnabled) && visible, so with
        // editEnabled set a visible view keeps every gesture, even a missed one.
        return (isTouchActive && canTouch || editEnabled) && visibility == VISIBLE
    }

    fun setData(signBean: RCSignBean) {
        // The block runs later from the view's message queue, so width and height are read when it
        // runs, not when setData is called. The code after withContext resumes on the main
        // dispatcher of MainScope.
        post {
            MainScope().launch {
                this@SignView.signBean = signBean
                // 异步获取图片
                val bitmap = withContext(Dispatchers.IO) { BitmapUtils.getBitmapFromPath(signBean.getPath()) }
                viewWidth = width
                viewHeight = height
                matrix.reset()
                this@SignView.bitmap = bitmap
                halfDiagonal =
                        hypot(bitmap.width.toDouble(), bitmap.height.toDouble()) / 2
                // Limits come from the longer side compared with the view width. Example: width
                // 400 and viewWidth 1080 give minScale 135/400 = 0.3375 (viewWidth/8 uses integer
                // division) and maxScale 1080/400 = 2.7; a side under 135 makes minScale 1, a side
                // over 1080 makes maxScale 1.
                if (bitmap.width >= bitmap.height) {
                    minScale =
                            if (bitmap.width < (viewWidth / 8).toFloat()) 1f else (viewWidth / 8).toFloat() * 1f / bitmap.width
                    maxScale =
                            if (bitmap.width > viewWidth) 1f else viewWidth * 1f / bitmap.width
                } else {
                    minScale =
                            if (bitmap.height < (viewWidth / 8).toFloat()) 1f else (viewWidth / 8).toFloat() * 1f / bitmap.height
                    maxScale =
                            if (bitmap.height > viewWidth) 1f else viewWidth * 1f / bitmap.height
                }
                leftHandleBitmap = BitmapFactory.decodeResource(resources, R.mipmap.left_handle)
                rightHandleBitmap = BitmapFactory.decodeResource(resources, R.mipmap.right_handle)
                leftHandleBitmap?.let {
                    leftHandleWidth = (it.width * 1f).toInt()
                    leftHandleHeight = (it.height * 1f).toInt()
                }

                rightHandleBitmap?.let {
                    rightHandleWidth = (it.width * 1f).toInt()
                    rightHandleHeight = (it.height * 1f).toInt()
                }
                // A bean with no saved matrix gets the default placement, which is written back at
                // once; otherwise the saved values are restored as they are.
                if (signBean.getFloatArray() == null) {
                    val bitmapWidth: Float = bitmap.width.toFloat()
                    val bitmapHeight: Float = bitmap.height.toFloat()
                    matrix.postScale(
                            defaultScale,
                            defaultScale,
                            bitmapWidth / 2f,
                            bitmapHeight / 2f
                    )
                    // Scaling about the bitmap centre leaves it at (w/2, h/2); this shift puts the
                    // scaled image's right and bottom edges 40 px inside the view. Example:
                    // 400x200 at scale 0.3 in 1080x1920 becomes 120x60 centred at (980, 1850),
                    // ending at x 1040 and y 1880.
                    matrix.postTranslate(
                            viewWidth - bitmapWidth * defaultScale / 2 - bitmapWidth / 2 - 40,
                            viewHeight - bitmapHeight * defaultScale / 2 - bitmapHeight / 2 - 40
                    )
                    syncMatrixToBean()
                } else {
                    matrix.setValues(signBean.getFloatArray())
                }
                invalidate()
            }
        }
    }

    fun setOnOutSideScroll(listener: ((Boolean, Boolean) -> Unit)?) {
        this.outSideScrollListener = listener
    }

    fun setOperationListener(listener: OperationListener?) {
        this.operationListener = listener
    }

    fun setElvProvider(provider: ElevationProvider?) {
        this.elevationProvider = provider
    }

    /**
     * Callbacks from onTouchEvent: onImageTap on a left-handle press, onEditChanged(true) after a
     * short tap inside the image, and onGestureEnd when a missed gesture ends.
     */
    interface OperationListener {
        fun onEditChanged(it: Boolean)

        fun onImageTap()

        //手势结束事件
        fun onGestureEnd()
    }

    //elevation（海拔）值提供者
    interface ElevationProvider {
        /**
         * Read each time the view enters edit mode; the result becomes the view's elevation and is
         * stored in the bean.
         */
        fun getElevation2(): Float
    }

    companion object {
        const val DEFAULT_INT: Int = 0
    }
}
