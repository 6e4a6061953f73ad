/*
 * Shows an image in matrix mode and draws a filled, outlined quadrilateral over it for each OCR
 * word box in an RCOcrResultBean. The user taps a box to toggle it or drags one finger across
 * boxes to select them, while two fingers pan and pinch-zoom. setUp must run after a drawable is
 * set: it reads the crop file's size and fixes imageScale and imageBounds, which onDraw uses to
 * map each box's vertices into view space before applying rotation and suppMatrix. onDraw stores
 * each drawn path in pathsByIndex, and touch hit-testing reads those paths, so selection matches
 * the most recent draw. The shown transform is baseMatrix (fitted by scale type, rebuilt on layout
 * or image change) followed by suppMatrix (zoom, pan, fling, zoom-back), which checkMatrixBounds
 * re-centres or pins after changes.
 */
package com.zaltevio.recognize.ui.view

import android.annotation.TargetApi
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Region
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.AttributeSet
import android.util.Log
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.VelocityTracker
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewParent
import android.view.ViewTreeObserver
import android.widget.OverScroller
import androidx.appcompat.widget.AppCompatImageView
import com.zaltevio.recognize.model.bean.RCOcrResultBean

// 描述： 点击识别结果高亮显示相应的区域色块，可通过滑动手指选择多个色块
open class BoxToChoseImageView(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) : AppCompatImageView(context, attrs, defStyleAttr),
    ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * Outline width in pixels for each box's stroke pass in onDraw; because vertices are mapped
     * rather than the canvas scaled, it stays the same at every zoom level.
     */
    var strokeWidth = 8f

    /**
     * Colors for the box outline, the unselected fill, the selected fill, and the fill of the box
     * whose id equals highlightId; the highlight fill replaces both other fills.
     */
    private var strokeColor = Color.parseColor("#328EFF")
    private var fillColor = Color.parseColor("#1A328EFF")
    private var selectedFillColor = Color.parseColor("#60328EFF")
    private var highlightColor = Color.parseColor("#30ff0000")


    /**
     * Owns the gesture and scale detectors and the drag state that onTouchEvent reads and writes
     * on every event; while it is present, onTouchEvent returns true for each event it sees with
     * zoom enabled.
     */
    private val touchHandler: TouchHandler?

    private var allowParentInterceptOnEdge: Boolean = true

    /**
     * Fit-to-view transform built by updateBaseMatrix from the drawable size and currentScaleType;
     * user gestures never write to it.
     */
    private val baseMatrix = Matrix()

    /**
     * Scale type requested by callers; the superclass itself stays on MATRIX, and this value only
     * selects how baseMatrix is built.
     */
    private var currentScaleType: ScaleType = ScaleType.FIT_CENTER

    private val paint: Paint = Paint()
    /**
     * Screen-space outline of each drawn box, keyed by its index in wordsPosition; cleared and
     * refilled on every onDraw, and boxes without exactly four vertices get no entry, so they can
     * never be hit.
     */
    private val pathsByIndex: MutableMap<Int, Path> = mutableMapOf()
    /**
     * Factor from crop-file pixels to view pixels, set by setUp; e.g. a 1000-pixel-wide landscape
     * crop in an 800-pixel-wide display rect gives 0.8.
     */
    var imageScale: Float = 1.0f
    /**
     * Where the scaled image sits in view coordinates as of setUp, centred on the display rect;
     * its left and top offset every vertex, and its centre is the rotation pivot.
     */
    var imageBounds: RectF = RectF()
    /**
     * Rebuilt on every draw to rotate box vertices by imageSize.angle around the centre of
     * imageBounds.
     */
    var rotationMatrix: Matrix = Matrix()
    val imageRectF = RectF()
    /**
     * Reused output of getDisplayMatrix, so every caller receives this same instance and it
     * changes on the next call.
     */
    private val displayMatrix = Matrix()
    /**
     * User transform applied after baseMatrix. Pinch zoom, two-finger pan, fling and the zoom-back
     * animation all post into it, and onDraw maps box vertices through it so the boxes follow the
     * picture.
     */
    val suppMatrix = Matrix()
    /**
     * Scratch rectangle returned by getMappedRect; a caller holding the returned value sees it
     * overwritten by the next call.
     */
    private val drawableRect = RectF()
    private val matrixValues = FloatArray(9)
    /**
     * Records which vertical edge, if any, checkMatrixBounds last pinned the content to;
     * onTouchEvent reads it to hand scrolling back to the parent.
     */
    private var edgeState: Int = EDGE_BOTH

    /**
     * Layout bounds at the last base matrix rebuild. onGlobalLayout compares against them so the
     * matrix, and with it any zoom, is reset only when the view moves or resizes.
     */
    private var lastRight: Int = 0
    private var lastTop: Int = 0
    private var lastBottom: Int = 0
    private var lastLeft: Int = 0

    /**
     * Active fling, if any; a new ACTION_DOWN force-finishes its scroller and drops it, so
     * touching the image stops the motion.
     */
    private var flingRunnable: FlingRunnable? = null

    /**
     * Each zoom level setter checks the new value against the other two current values and throws
     * unless min < mid < max, so raising all three must go largest first. With defaults 1, 1.75,
     * 3, setting minScale to 2 throws, while setting midScale to 2.5 and then minScale to 2
     * succeeds.
     */
    var minScale: Float = DEFAULT_MIN_SCALE
        set(value) {
            validateZoomLevels(value, midScale, maxScale)
            field = value
        }
    var midScale: Float = DEFAULT_MID_SCALE
        set(value) {
            validateZoomLevels(minScale, value, maxScale)
            field = value
        }
    var maxScale: Float = DEFAULT_MAX_SCALE
        set(value) {
            validateZoomLevels(minScale, midScale, value)
            field = value
        }


    /**
     * Gates all touch handling and layout-driven matrix rebuilds; when false, refreshZoomState
     * clears suppMatrix instead of rebuilding.
     */
    private var isZoomEnabled: Boolean = false

    /**
     * Source of the word boxes and their selected flags; the selection methods change the beans
     * inside it directly.
     */
    private var ocrResultBean: RCOcrResultBean? = null

    private var viewTapListener: OnViewTapListener? = null
    private var photoTapListener: OnPhotoTapListener? = null
    private var longClickListener: OnLongClickListener? = null
    /**
     * Id of a word whose box gets highlightColor regardless of its selected flag; setting it does
     * not redraw by itself.
     */
    var highlightId: String? = null


    var onSelectChangeListener: OnSelectChangeListener? = null


    /**
     * Keeps the superclass on MATRIX so that setImageMatrix takes effect, then enables zoom, which
     * builds the base matrix if a drawable is already present.
     */
    init {
        paint.isAntiAlias = true
        super.setScaleType(ScaleType.MATRIX)
        touchHandler = TouchHandler(context)
        setIsZoomEnabled(true)
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * Default zoom levels and the edgeState values written by checkMatrixBounds; EDGE_BOTH marks
     * content shorter than the view, and EDGE_NONE marks content covering the view's full height.
     */
    companion object {
        private val DEFAULT_MAX_SCALE: Float = 3.0f
        private val DEFAULT_MID_SCALE: Float = 1.75f
        private val DEFAULT_MIN_SCALE: Float = 1.0f
        private val EDGE_NONE: Int = -1
        private val EDGE_LEFT: Int = 0
        private val EDGE_RIGHT: Int = 1
        private val EDGE_BOTH: Int = 2
        private val EDGE_TOP: Int = 3
        private val EDGE_BOTTOM: Int = 4


        // Hit-tests a touch against every path stored by the last onDraw by turning each path into
        // a Region clipped to its integer bounds. Each box containing the point is toggled (tap)
        // or forced selected (drag), so overlapping boxes under the finger all change. Indices
        // past the end of wordsPosition are skipped, and the view redraws whenever the list
        // exists, even if nothing was hit.
        private fun selectWordAt(
            view: BoxToChoseImageView,
            event: MotionEvent, isToggle: Boolean
        ) {
            val ocrResultBean = view.ocrResultBean
            if (ocrResultBean != null) {
                val wordsPosition = ocrResultBean.wordsPosition
                if (wordsPosition != null) {
                    val clickedX: Float = event.getX()
                    val clickedY: Float = event.getY()
                    for (entry in view.pathsByIndex) {
                        val path: Path = entry.value
                        val bounds = RectF()
                        path.computeBounds(bounds, true)
                        val pathBounds = Rect(
                            bounds.left.toInt(),
                            bounds.top.toInt(),
                            bounds.right.toInt(),
                            bounds.bottom.toInt()
                        )
                        val region = Region()
                        // Region.setPath needs a clip region; the path's own bounds keep the whole
                        // quadrilateral, so contains tests the exact slanted shape rather than its
                        // bounding rectangle.
                        region.setPath(path, Region(pathBounds))
                        if (region.contains(clickedX.toInt(), clickedY.toInt())) {
                            // pathsByIndex is refreshed only on draw, so after the bean is
                            // replaced it can still hold indices from the previous, longer list
                            // until the next onDraw.
                            if (wordsPosition.size > entry.key) {
                                if (isToggle) {
                                    wordsPosition[entry.key].let { it.selected = !it.selected }
                                } else {
                                    wordsPosition[entry.key].selected = true
                                }
                            }
                        }
                    }
                    view.invalidate()
                }

            }
        }

        // Every gesture-driven matrix change goes through here: suppMatrix is first re-pinned by
        // checkMatrixBounds, then the combined base and supp matrix is pushed into the ImageView.
        private fun applyDisplayMatrix(view: BoxToChoseImageView) {
            view.checkMatrixBounds()
            view.setImageMatrix(view.getDisplayMatrix())
        }
    }


    /**
     * Registers for layout callbacks while attached, so onGlobalLayout can rebuild the base matrix
     * after size changes; the matching removal on detach keeps the listener from outliving the
     * window.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        viewTreeObserver.addOnGlobalLayoutListener(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        viewTreeObserver.removeGlobalOnLayoutListener(this)
    }


    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Nothing to draw without a bean or with an empty box list.
        if (ocrResultBean == null || ocrResultBean?.wordsPosition?.size == 0) return
        ocrResultBean?.wordsPosition?.let {
            val fixOffset = strokeWidth * imageScale * 0
            pathsByIndex.clear()
            val imageSize = ocrResultBean?.imageSize
            rotationMatrix.reset()
            // Rotation is added only for a nonzero angle; otherwise the freshly reset matrix
            // leaves points unchanged.
            if (imageSize != null && imageSize.angle != 0.0f) {
                rotationMatrix.postRotate(
                    imageSize.angle,
                    imageBounds.centerX(), imageBounds.centerY()
                )
            }
            // getDisplayRect also runs checkMatrixBounds, so it may shift suppMatrix before any
            // box is mapped.
            val drawRect = getDisplayRect()
            canvas.save()

            it.forEachIndexed { index, wordsPosition ->

                    if (wordsPosition.vertexes_location.size == 4){

                // Vertices 0 to 3 are read as left-top, right-top, right-bottom, left-bottom and
                // mapped as x * imageScale - fixOffset + imageBounds.left (y likewise with top).
                // fixOffset evaluates to 0, so vertex (100, 50) with imageScale 0.5 and
                // imageBounds at (20, 40) lands on (70, 65).
                val leftTop = PointF()
                leftTop.x =
                    wordsPosition.vertexes_location
                        .get(0).x * imageScale - fixOffset + imageBounds.left
                leftTop.y =
                    wordsPosition.vertexes_location
                        .get(0).y * imageScale - fixOffset + imageBounds.top
                val rightTop = PointF()
                rightTop.x =
                    wordsPosition.vertexes_location
                        .get(1).x * imageScale - fixOffset + imageBounds.left
                rightTop.y =
                    wordsPosition.vertexes_location
                        .get(1).y * imageScale - fixOffset + imageBounds.top
                val rightBottom = PointF()
                rightBottom.x =
                    wordsPosition.vertexes_location
                        .get(2).x * imageScale - fixOffset + imageBounds.left
                rightBottom.y =
                    wordsPosition.vertexes_location
                        .get(2).y * imageScale - fixOffset + imageBounds.top
                val leftBottom = PointF()
                leftBottom.x =
                    wordsPosition.vertexes_location
                        .get(3).x * imageScale - fixOffset + imageBounds.left
                leftBottom.y =
                    wordsPosition.vertexes_location
                        .get(3).y * imageScale - fixOffset + imageBounds.top

                // Order matters: rotation about the imageBounds centre happens in unzoomed view
                // space, and suppMatrix then adds the current zoom and pan so the boxes move with
                // the picture.
                val array = floatArrayOf(
                    leftTop.x, leftTop.y, rightTop.x, rightTop.y,
                    rightBottom.x, rightBottom.y, leftBottom.x, leftBottom.y
                )
                rotationMatrix.mapPoints(array)
                suppMatrix.mapPoints(array)
                // 确保坐标点在边界内
                if (drawRect != null) {
                    // Each coordinate is clamped on its own, so a box hanging past the image edge
                    // is flattened onto that edge rather than cut; e.g. x = -30 with drawRect.left
                    // = 0 becomes 0.
                    clampPoints(array, drawRect)
                }
                // Closed back to the first vertex; the same path is filled, stroked and then kept
                // for hit-testing.
                val path = Path()
                path.moveTo(array[0], array[1])
                path.lineTo(array[2], array[3])
                path.lineTo(array[4], array[5])
                path.lineTo(array[6], array[7])
                path.lineTo(array[0], array[1])
                // The paint is shared, and the stroke pass leaves it in outline style and color,
                // so fill style and color must be set again for every box.
                paint.style = Paint.Style.FILL
                if (wordsPosition.selected) {
                    paint.color = selectedFillColor
                } else {
                    paint.color = fillColor
                }
                if (highlightId == wordsPosition.id) {
                    paint.color = highlightColor
                }
                canvas.drawPath(path, paint)
                paint.color = strokeColor
                paint.style = Paint.Style.STROKE
                paint.strokeWidth = strokeWidth
                    canvas.drawPath(path, paint)
                pathsByIndex[index] = path
                }
            }
            if (it.isNotEmpty()) {

                canvas.restore()
            }
        }
    }

    /**
     * Limits a flat array of x,y pairs to bounds in place: even indices against left and right,
     * odd ones against top and bottom; e.g. [-5, 900] with bounds (0, 0, 800, 600) becomes [0,
     * 600].
     */
    fun clampPoints(points: FloatArray, bounds: RectF) {
        for (i in points.indices) {
            val value = points[i]
            if (i % 2 == 0) { // 处理 X 坐标
                if (value < bounds.left) {
                    points[i] = bounds.left
                }
                if (value > bounds.right) {
                    points[i] = bounds.right
                }
            } else { // 处理 Y 坐标
                if (value < bounds.top) {
                    points[i] = bounds.top
                }
                if (value > bounds.bottom) {
                    points[i] = bounds.bottom
                }
            }
        }
    }

    /**
     * Global layout callbacks fire often; comparing against the stored bounds limits rebuilds to
     * real moves or resizes, each of which also resets the user's zoom through updateBaseMatrix.
     */
    override fun onGlobalLayout() {
        if (this.isZoomEnabled) {
            val top: Int = this.top
            val right: Int = this.right
            val bottom: Int = this.bottom
            val left: Int = this.left
            if (top != this.lastTop || bottom != this.lastBottom || left != this.lastLeft || right != this.lastRight) {
                this.updateBaseMatrix(this.getDrawable())
                this.lastTop = top
                this.lastRight = right
                this.lastBottom = bottom
                this.lastLeft = left
            }
        }
    }


    /**
     * Returns false when zoom is disabled. Otherwise a first pass stops any fling on down and
     * snaps back to minScale on up or cancel. Events the gesture detector leaves unhandled then go
     * through the scale detector and the manual drag, fling and swipe-select tracking, and true is
     * returned whenever a TouchHandler exists.
     */
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        Log.d("zhoumin", "onTouchEvent() called with: ev = ${ev.action}")
        if (!isZoomEnabled) return false

        var handled = false

        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                val parent: ViewParent? = this.parent
                parent?.requestDisallowInterceptTouchEvent(true) //立即图片禁用父视图的拦截事件，例如 ScrollView 或 ViewPager 的拦截
                if (this.flingRunnable != null) {
                    (this.flingRunnable!!.scrollerHolder.scroller as OverScroller?)!!.forceFinished(
                        true
                    ) //OverScroller:强制将滑动或其他运动直接完成
                    this.flingRunnable = null
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // 处理触摸事件结束时的逻辑
                if (this.getScale() < this.minScale) { // 检查当前缩放级别是否低于最小缩放级别
                    // Pinching can push the scale below minScale, so release animates back,
                    // pivoting on the image centre rather than on the fingers.
                    val displayRect: RectF? = this.getDisplayRect()
                    if (displayRect != null) { // 如果显示矩形不为 null
                        this.post(
                            ZoomAnimator(
                                this.getScale(),
                                this.minScale,
                                displayRect.centerX(),
                                displayRect.centerY()
                            )
                        ) // 执行缩放动画，调整缩放级别并居中
                        handled =
                            true // 设置 handled 为 true，表示已经处理了该触摸事件
                    }
                }
            }
        }
        val handler = this.touchHandler
        if (handler != null) {
            // Tap toggling happens inside the gesture detector; only events it reports as
            // unhandled reach the scale detector and the tracking below.
            if (!handler.gestureDetector.onTouchEvent(ev)) {
                handler.scaleDetector.onTouchEvent(ev)
                // The focal point is the mean of all pointer positions; e.g. fingers at (100, 200)
                // and (300, 400) give (200, 300).
                val pointerCount = ev.pointerCount
                var x = 0.0f
                var y = 0.0f

                var i = 0
                while (i < pointerCount) {
                    x += ev.getX(i)
                    y += ev.getY(i)
                    ++i
                }

                x /= pointerCount.toFloat()
                y /= pointerCount.toFloat()
                // Adding or lifting a finger makes the mean point jump, so dragging restarts and
                // the anchor moves to the new mean instead of that jump being read as a drag.
                // ACTION_UP is exempt so the fling code can still see isDragging.
                if (pointerCount.toFloat() != handler.lastPointerCount && ev.action != MotionEvent.ACTION_UP) {
                    handler.isDragging = false
                    val velocityTracker: VelocityTracker? = handler.velocityTracker
                    if (velocityTracker != null) {
                        velocityTracker.clear()
                    }

                    handler.lastX = x
                    handler.lastY = y
                }

                // Read before the count is overwritten: true when the previous event had more than
                // one pointer, which the fling condition requires.
                val wasMultiTouch = handler.lastPointerCount > 1
                handler.lastPointerCount = pointerCount.toFloat()
                when (ev.action) {
                    MotionEvent.ACTION_CANCEL -> {
                        // Cancel ends tracking entirely and returns the VelocityTracker to its
                        // pool.
                        handler.lastPointerCount = 0.0f
                        val velocityTracker: VelocityTracker? = handler.velocityTracker
                        if (velocityTracker != null) {
                            velocityTracker.recycle()
                            handler.velocityTracker = null
                        }
                    }
                    MotionEvent.ACTION_UP -> {
                        if (handler.isDragging) {
                            handler.lastX = x
                            handler.lastY = y
                            val velocityTracker: VelocityTracker? = handler.velocityTracker
                            if (velocityTracker != null) {
                                velocityTracker.addMovement(ev)
                                // Units of 1000 give pixels per second, which is the unit of the
                                // scaled minimum fling velocity compared below.
                                handler.velocityTracker?.computeCurrentVelocity(1000)
                                val velocityX: Float = handler.velocityTracker?.xVelocity ?: 0.0f
                                val velocityY: Float = handler.velocityTracker?.yVelocity ?: 0.0f
                                // Flings start only after a multi-pointer drag, which matches the
                                // rule that only multi-pointer moves pan.
                                if (Math.max(Math.abs(velocityX), Math.abs(velocityY)) >= handler.minFlingVelocity && this.getDrawable() != null && wasMultiTouch) {
                                    this.flingRunnable = FlingRunnable(this.getContext())
                                    val viewWidth: Int = this.getWidth()
                                    val viewHeight: Int = this.getHeight()
                                    // Scroller positions are the negated content offset, so
                                    // velocity is negated too. startX is -displayRect.left, and
                                    // when the image is wider than the view the range is 0 to
                                    // width - viewWidth; e.g. left -200, width 1500 and view 1000
                                    // give start 200 within 0..500. A narrower axis is locked at
                                    // its start.
                                    val velocityXInt: Int = (-velocityX).toInt()
                                    val velocityYInt: Int = (-velocityY).toInt()
                                    val displayRect: RectF? = this.getDisplayRect()
                                    if (displayRect != null) {
                                        val startX: Int = Math.round(-displayRect.left)
                                        val minX: Int
                                        val maxX: Int
                                        if (viewWidth.toFloat() < displayRect.width()) {
                                            maxX = Math.round(displayRect.width() - viewWidth.toFloat())
                                            minX = 0
                                        } else {
                                            maxX = startX
                                            minX = startX
                                        }
                                        val startY: Int = Math.round(-displayRect.top)
                                        val minY: Int
                                        val maxY: Int
                                        if (viewHeight.toFloat() < displayRect.height()) {
                                            maxY = Math.round(displayRect.height() - viewHeight.toFloat())
                                            minY = 0
                                        } else {
                                            maxY = startY
                                            minY = startY
                                        }
                                        this.flingRunnable!!.lastX = startX
                                        this.flingRunnable!!.lastY = startY
                                        if (startX != maxX || startY != maxY) {
                                            (this.flingRunnable!!.scrollerHolder.scroller as OverScroller?)!!.fling(
                                                startX,
                                                startY,
                                                velocityXInt,
                                                velocityYInt,
                                                minX,
                                                maxX,
                                                minY,
                                                maxY,
                                                0,
                                                0
                                            )
                                        }
                                    }

                                    // The posted runnable then moves suppMatrix by the scroller's
                                    // step on each animation frame.
                                    this.post(this.flingRunnable)
                                }
                            }
                        }

                        // After a one-pointer release the listener gets the current selection
                        // state, which a tap or swipe may have just changed.
                        if (ev.pointerCount == 1) {

                            onSelectChangeListener?.onSelectChanged(
                                hasSelection(),
                                isAllSelected()
                            )
                        }
                    }
                    // Each gesture gets a fresh tracker; an existing one is cleared rather than
                    // reallocated.
                    MotionEvent.ACTION_DOWN -> {
                        val velocityTracker: VelocityTracker? = handler.velocityTracker
                        if (velocityTracker == null) {
                            handler.velocityTracker = VelocityTracker.obtain()
                        } else {
                            velocityTracker.clear()
                        }

                        handler.velocityTracker?.addMovement(ev)
                        handler.lastX = x
                        handler.lastY = y
                        handler.isDragging = false
                    }
                    MotionEvent.ACTION_MOVE -> {
                        val dx: Float = x - handler.lastX
                        val dy: Float = y - handler.lastY
                        if (!handler.isDragging) {
                            // A drag begins once the mean point is touchSlop away from the anchor;
                            // with a slop of 16, a move of (10, 12) measures about 15.6 and is not
                            // yet a drag, while (12, 12) measures about 17 and is.
                            handler.isDragging = Math.sqrt((dx * dx + dy * dy).toDouble()) >= handler.touchSlop.toDouble()
                        }
                        if (handler.isDragging) {
                            // Only multi-pointer drags pan the image; a one-pointer drag is used
                            // for selection below.
                            if (this.getDrawable() != null && ev.pointerCount > 1) {
                                this.suppMatrix.postTranslate(dx, dy)
                                applyDisplayMatrix(this)
                                // When pinned at the top and pulling down, or at the bottom and
                                // pushing up, with no pinch in progress, the parent may intercept
                                // again so an enclosing scroller can take over.
                                if (this.allowParentInterceptOnEdge) {
                                    val scaleDetector = touchHandler?.scaleDetector
                                    if (!(scaleDetector != null && scaleDetector.isInProgress())) {
                                        if ((this.edgeState == EDGE_TOP && dy >= 1.0f || this.edgeState == EDGE_BOTTOM && dy <= -1.0f) && this.getParent() != null
                                        ) {
                                            this.getParent().requestDisallowInterceptTouchEvent(false)
                                        }
                                    }
                                }
                            }
                            handler.lastX = x
                            handler.lastY = y
                            handler.velocityTracker?.addMovement(ev)

                            // A one-finger drag forces every box it crosses to selected instead of
                            // toggling, so passing back over a box keeps it selected; it starts
                            // only after the slop, from the anchor set on down.
                            if (ev.pointerCount == 1) {
                                Companion.selectWordAt(this, ev, false)
                            }
                        }
                    }
                }
            }
            return true
        }
        return handled
    }

    /**
     * Stores the bean, then reads only the crop file's dimensions, since inJustDecodeBounds
     * decodes no pixels. The layout step runs only when getDisplayRect is non-null, which needs a
     * drawable; without one the bean is kept, but imageScale and imageBounds keep their old values
     * and no listener call is made.
     */
    fun setUp(ocrResultBean: RCOcrResultBean) {
        this.ocrResultBean = ocrResultBean
        var options: BitmapFactory.Options? = null
        val path = ocrResultBean.cropFile
        try {
            options = BitmapFactory.Options()
            options.inJustDecodeBounds = true
            BitmapFactory.decodeFile(path, options)
        } catch (e: Exception) {
            e.printStackTrace()
            options = null
        }
        if (options != null) {
            val displayRect: RectF? = this.getDisplayRect()
            if (displayRect != null) {
                imageRectF.set(displayRect)
                val width = options.outWidth
                val height = options.outHeight
                // A landscape or square crop scales by display width / crop width and a portrait
                // crop by display height / crop height; e.g. a 1000x500 crop in an 800x400 display
                // rect gives 0.8 and an 800x400 image area.
                var scale = if (width >= height) (displayRect.right - displayRect.left) / width else (displayRect.bottom - displayRect.top) / height
                val _imageSize = ocrResultBean.imageSize
                var _imageRectF = RectF(0f, 0f, width * scale, height * scale)
                // When imageSize reports a nonzero height, its dimensions size the area instead,
                // still multiplied by the scale taken from the crop file.
                if (_imageSize.height != 0 && _imageSize.height != 0) {
                    _imageRectF =  RectF(0f, 0f, _imageSize.width * scale, _imageSize.height * scale)
                }
                Log.d("zhoumin", "setUp() called with: _imageRectF = ${_imageRectF.width()}==${_imageRectF.height()}===$scale")
                Log.d("zhoumin", "setUp() called with: _imageRectF = $displayRect")
                imageScale = scale
                // The image area is centred on the display rect; e.g. centre (540, 960) and an
                // 800x400 area give bounds (140, 760, 940, 1160).
                imageBounds = RectF(
                    displayRect.centerX() - _imageRectF.width() / 2,
                    displayRect.centerY() - _imageRectF.height() / 2,
                    displayRect.centerX() + _imageRectF.width() / 2,
                    displayRect.centerY() + _imageRectF.height() / 2
                )
                Log.d("zhoumin", "setUp() called with: _imageRectF = $imageBounds")
                invalidate() // 触发重绘
                onSelectChangeListener?.onSelectChanged(hasSelection(), isAllSelected())
            }
        }
    }

    /**
     * Each image setter rebuilds the base matrix for the new drawable, which also clears any zoom
     * and pan.
     */
    public override fun setImageBitmap(bm: Bitmap) {
        super.setImageBitmap(bm)
        this.refreshZoomState()
    }

    public override fun setImageDrawable(drawable: Drawable?) {
        super.setImageDrawable(drawable)
        this.refreshZoomState()
    }

    public override fun setImageResource(resId: Int) {
        super.setImageResource(resId)
        this.refreshZoomState()
    }


    public override fun setImageURI(uri: Uri?) {
        super.setImageURI(uri)
        this.refreshZoomState()
    }

    /**
     * Replaces View's own long-click handling: the listener is only stored here, and it is called
     * from the gesture detector's onLongPress.
     */
    override fun setOnLongClickListener(l: OnLongClickListener?) {
        longClickListener = l
    }

    fun setOnPhotoTapListener(listener: OnPhotoTapListener?) {
        photoTapListener = listener
    }

    fun setOnViewTapListener(listener: OnViewTapListener?) {
        viewTapListener = listener
    }

    /**
     * When true, two-finger panning at a vertical edge can release the parent's interception (see
     * the move handling in onTouchEvent).
     */
    fun setAllowParentInterceptOnEdge(allow: Boolean) {
        allowParentInterceptOnEdge = allow
    }

    /**
     * Takes effect immediately through refreshZoomState, either rebuilding the base matrix or
     * clearing the user transform.
     */
    fun setIsZoomEnabled(enabled: Boolean) {
        isZoomEnabled = enabled
        refreshZoomState()
    }

    override fun getScaleType(): ScaleType {
        return currentScaleType
    }

    /**
     * MATRIX is refused because the superclass is kept on MATRIX internally. Any other type is
     * stored and rebuilds the base matrix only when it differs from the current one.
     */
    override fun setScaleType(scaleType: ScaleType) {
        if (scaleType == ScaleType.MATRIX) {
            throw IllegalArgumentException(scaleType.name + " is not supported in ZoomImageView")
        }
        if (scaleType != this.currentScaleType) {
            currentScaleType = scaleType
            refreshZoomState()
        }
    }

    /**
     * Sets every flag, then reports (true, true) and redraws without consulting the list, so the
     * report is the same even with no bean.
     */
    fun selectAll() {
        if (ocrResultBean != null) {
            val wordsPosition = ocrResultBean?.wordsPosition
            if (wordsPosition != null) {
                wordsPosition.forEach {
                    it.selected = true
                }
            }
        }
        onSelectChangeListener?.onSelectChanged(
            true,
            true
        )
        invalidate()
    }

    /**
     * Mirrors selectAll: clears every flag, reports (false, false) and redraws.
     */
    fun clearSelection() {
        if (ocrResultBean != null) {
            val wordsPosition = ocrResultBean?.wordsPosition
            if (wordsPosition != null) {
                wordsPosition.forEach {
                    it.selected = false
                }
            }
        }
        onSelectChangeListener?.onSelectChanged(
            false,
            false
        )
        invalidate()
    }

    // 是否有任意一个色块被选中
    fun hasSelection(): Boolean {
        val wordsPosition = ocrResultBean?.wordsPosition
        if (wordsPosition != null && wordsPosition.isNotEmpty()) {
            wordsPosition.forEach {
                if (it.selected) {
                    return true
                }
            }
        }
        return false
    }

    // 是否全部色块都被选中（列表为空时也视为全选）
    fun isAllSelected(): Boolean {
        // With no bean or no list, the result is false.
        val wordsPosition = ocrResultBean?.wordsPosition ?: return false
        wordsPosition.forEach {
            if (!it.selected) {
                return false
            }
        }
        return true
    }

    /**
     * Clears the bean's own selectContent, then concatenates the words of selected boxes in list
     * order with no separator. Returns an empty string when nothing is selected and also when
     * every box is selected.
     */
    val selectContent: String
        get() {
            if (ocrResultBean != null) {
                val wordsPosition = ocrResultBean?.wordsPosition
                if (wordsPosition != null) {
                    ocrResultBean?.selectContent = ""
                    val content = StringBuilder()
                    var selectIndex = 0
                    wordsPosition.forEach {
                        if (it.selected) {
                            selectIndex++
                            content.append(it.words)
                        }
                    }
                    if (selectIndex == wordsPosition.size || selectIndex == 0) {
                        return ""
                    }
                    return content.toString()
                }
            }
            return ""
        }

    private fun validateZoomLevels(minZoom: Float, midZoom: Float, maxZoom: Float) {
        if (minZoom >= midZoom) {
            throw IllegalArgumentException("MinZoom should be less than MidZoom")
        } else if (midZoom >= maxZoom) {
            throw IllegalArgumentException("MidZoom should be less than MaxZoom")
        }
    }

    /**
     * Measures the content under the full display matrix and posts a correcting translation into
     * suppMatrix: an axis that fits is centred, and an overflowing axis with a gap on one side is
     * pulled flush. E.g. view height 1000 with content 600 tall at top 100 gives dy = (1000 - 600)
     * / 2 - 100 = 100, moving its top to 200. The vertical branch sets edgeState in every case, so
     * the value left behind always describes the vertical axis.
     */
    private fun checkMatrixBounds() {
        var dy = 0.0f
        var dx: Float
        val rectF = this.getMappedRect(this.getDisplayMatrix()) ?: return
        val height = rectF.height()
        val width = rectF.width()
        val viewHeight = this.getHeight()
        val viewWidth = this.getWidth()
        if (width <= viewWidth.toFloat()) {
            dx = (viewWidth.toFloat() - width) / 2 - rectF.left
        } else if (rectF.left > 0.0f) {
            this.edgeState = EDGE_LEFT
            dx = -rectF.left
        } else if (rectF.right < viewWidth.toFloat()) {
            dx = viewWidth.toFloat() - rectF.right
            this.edgeState = EDGE_RIGHT
        } else {
            dx = 0.0f
        }
        if (height <= viewHeight.toFloat()) {
            dy = (viewHeight.toFloat() - height) / 2 - rectF.top
            this.edgeState = EDGE_BOTH
        } else if (rectF.top > 0.0f) {
            this.edgeState = EDGE_TOP
            dy = -rectF.top
        } else if (rectF.bottom < viewHeight.toFloat()) {
            this.edgeState = EDGE_BOTTOM
            dy = viewHeight.toFloat() - rectF.bottom
        } else {
            this.edgeState = EDGE_NONE
        }

        suppMatrix.postTranslate(dx, dy)
    }

    /**
     * Maps the drawable's intrinsic rectangle through matrix into the shared drawableRect; null
     * when there is no drawable.
     */
    private fun getMappedRect(matrix: Matrix): RectF? {
        val d: Drawable = this.getDrawable() ?: return null
        this.drawableRect.set(
            0.0f,
            0.0f,
            d.intrinsicWidth.toFloat(),
            d.intrinsicHeight.toFloat()
        )
        matrix.mapRect(this.drawableRect)
        return this.drawableRect
    }

    fun refreshZoomState() {
        // The parent constructor can call this before the fields are initialized.
        if (suppMatrix == null) return
        // With zoom on, the superclass is forced back to MATRIX and the base matrix rebuilt, which
        // also clears suppMatrix; with zoom off, only suppMatrix is cleared.
        if (this.isZoomEnabled) {
            super.setScaleType(ScaleType.MATRIX)
            this.updateBaseMatrix(this.getDrawable())
        } else {
            this.resetMatrix()
        }
    }

    /**
     * Drops user zoom and pan, shows the base matrix, and lets checkMatrixBounds post any centring
     * correction into suppMatrix.
     */
    private fun resetMatrix() {
        this.suppMatrix.reset()
        this.setImageMatrix(this.getDisplayMatrix())
        this.checkMatrixBounds()
    }

    /**
     * Builds baseMatrix from the view size and the drawable's intrinsic size according to the
     * stored scale type, then resets the user matrix; a null drawable changes nothing.
     */
    private fun updateBaseMatrix(drawable: Drawable?) {
        if (drawable != null) {
            val viewWidth = this.getWidth().toFloat()
            val viewHeight = this.getHeight().toFloat()
            val drawableWidth = drawable.intrinsicWidth
            val drawableHeight = drawable.intrinsicHeight
            this.baseMatrix.reset()
            val widthScale = viewWidth / drawableWidth.toFloat()
            val heightScale = viewHeight / drawableHeight.toFloat()
            if (this.getScaleType() == ScaleType.CENTER) {
                this.baseMatrix.postTranslate(
                    (viewWidth - drawableWidth.toFloat()) / 2.0f,
                    (viewHeight - drawableHeight.toFloat()) / 2.0f
                )
            } else if (this.getScaleType() == ScaleType.CENTER_CROP) {
                // CENTER_CROP takes the larger ratio so the image covers the whole view, cropping
                // the other axis, and then centres it.
                val scale = Math.max(widthScale, heightScale)
                this.baseMatrix.postScale(scale, scale)
                this.baseMatrix.postTranslate(
                    (viewWidth - drawableWidth.toFloat() * scale) / 2.0f,
                    (viewHeight - drawableHeight.toFloat() * scale) / 2.0f
                )
            } else if (this.getScaleType() == ScaleType.CENTER_INSIDE) {
                // CENTER_INSIDE takes the smaller ratio, capped at 1 so it only shrinks: a
                // 2160x1440 drawable in a 1080x1920 view gives ratios 0.5 and 1.33, so scale 0.5,
                // a 1080x720 image and an offset of (0, 600).
                val scale = Math.min(
                    1.0f,
                    Math.min(widthScale, heightScale)
                )
                this.baseMatrix.postScale(scale, scale)
                this.baseMatrix.postTranslate(
                    (viewWidth - drawableWidth.toFloat() * scale) / 2.0f,
                    (viewHeight - drawableHeight.toFloat() * scale) / 2.0f
                )
            } else {
                // FIT types use setRectToRect with the matching ScaleToFit mode; any other type
                // leaves baseMatrix as the identity.
                val mTempSrc = RectF(
                    0.0f, 0.0f,
                    drawableWidth.toFloat(), drawableHeight.toFloat()
                )
                val mTempDst = RectF(0.0f, 0.0f, viewWidth, viewHeight)
                when (this.getScaleType()) {
                    ScaleType.FIT_CENTER -> {
                        baseMatrix.setRectToRect(mTempSrc, mTempDst, Matrix.ScaleToFit.CENTER)
                    }
                    ScaleType.FIT_START -> {
                        baseMatrix.setRectToRect(mTempSrc, mTempDst, Matrix.ScaleToFit.START)
                    }
                    ScaleType.FIT_END -> {
                        baseMatrix.setRectToRect(mTempSrc, mTempDst, Matrix.ScaleToFit.END)
                    }
                    ScaleType.FIT_XY -> {
                        baseMatrix.setRectToRect(mTempSrc, mTempDst, Matrix.ScaleToFit.FILL)
                    }
                    else -> {
                    }
                }
            }
            this.resetMatrix()
        }
    }

    /**
     * Base first, then the user transform, so zoom and pan act on the already fitted image.
     */
    fun getDisplayMatrix(): Matrix {
        this.displayMatrix.set(this.baseMatrix)
        this.displayMatrix.postConcat(this.suppMatrix)
        return this.displayMatrix
    }

    fun getDisplayRect(): RectF? {
        checkMatrixBounds()
        return getMappedRect(getDisplayMatrix())
    }

    /**
     * Reads only the x scale entry of suppMatrix, so it is the zoom relative to the fitted image:
     * 1 means unzoomed, whatever scale baseMatrix itself applies.
     */
    fun getScale(): Float {
        this.suppMatrix.getValues(this.matrixValues)
        return matrixValues[0]
    }

    interface OnViewTapListener {
        fun onViewTap(view: View?, x: Float, y: Float)
    }

    interface OnPhotoTapListener {
        fun onPhotoTap(view: View?, x: Float, y: Float)
    }

    /**
     * Receives whether any box is selected and whether all are.
     */
    interface OnSelectChangeListener {
        fun onSelectChanged(
            isSelected: Boolean,
            isAllSelected: Boolean
        )
    }

    /**
     * Holds the OverScroller in an untyped field that is cast to OverScroller at each use.
     */
    @TargetApi(9)
    private inner class ScrollerHolder internal constructor(context: Context?) {
        var scroller: Any? = OverScroller(context)
    }

    /**
     * On each frame advances the scroller, translates suppMatrix by the previous position minus
     * the new one and reposts itself until the scroller finishes. It sets the image matrix
     * directly without checkMatrixBounds, relying on the range computed in onTouchEvent to keep
     * the content in bounds.
     */
    private inner class FlingRunnable internal constructor(context: Context?) : Runnable {
        var lastX: Int = 0
        var lastY: Int = 0
        val scrollerHolder = ScrollerHolder(context)

        override fun run() {
            if (scrollerHolder.scroller != null && (scrollerHolder.scroller as OverScroller?)!!.computeScrollOffset()) {
                val newX: Int = (scrollerHolder.scroller as OverScroller).currX
                val newY: Int = (scrollerHolder.scroller as OverScroller).currY
                suppMatrix.postTranslate(
                    (this.lastX - newX).toFloat(),
                    (this.lastY - newY).toFloat()
                )
                this@BoxToChoseImageView.setImageMatrix(this@BoxToChoseImageView.getDisplayMatrix())
                this.lastX = newX
                this.lastY = newY
                this@BoxToChoseImageView.postOnAnimation(this)
            }
        }
    }

    /**
     * Scales suppMatrix by 7% per frame about the focal point until the scale passes the target,
     * then applies target / current once to land exactly. E.g. 0.8 to 1.0 steps through 0.856,
     * 0.916, 0.980 and 1.049, then multiplies by about 0.954.
     */
    private inner class ZoomAnimator internal constructor(
        private val currentScale: Float,
        private val targetScale: Float,
        private val focalX: Float,
        private val focalY: Float
    ) : Runnable {
        private var scaleFactor: Float = if (this.currentScale < this.targetScale) 1.07f else 0.93f

        override fun run() {
            this@BoxToChoseImageView.suppMatrix.postScale(
                this.scaleFactor,
                scaleFactor,
                this.focalX,
                this.focalY
            )
            applyDisplayMatrix(this@BoxToChoseImageView)
            val currentScale: Float = this@BoxToChoseImageView.getScale()
            if ((this.scaleFactor > 1.0f && currentScale < this.targetScale) || (this.scaleFactor < 1.0f && targetScale < currentScale)) {
                this@BoxToChoseImageView.postOnAnimation(this)
            } else {
                val temp: Float = (this.targetScale / currentScale)
                this@BoxToChoseImageView.suppMatrix.postScale(
                    temp, temp, this.focalX,
                    this.focalY
                )
                applyDisplayMatrix(this@BoxToChoseImageView)
            }
        }
    }


    /**
     * Listener for both detectors, plus the state that onTouchEvent carries across events: drag
     * anchor, dragging flag, previous pointer count and velocity tracker.
     */
    private inner class TouchHandler internal constructor(context: Context?) :
        GestureDetector.SimpleOnGestureListener(),
        ScaleGestureDetector.OnScaleGestureListener {
        var isDragging: Boolean = false
        var lastX: Float = 0.0f
        var lastY: Float = 0.0f
        var lastPointerCount: Float = 0.0f
        val scaleDetector =
            ScaleGestureDetector(this@BoxToChoseImageView.getContext(), this)
        val gestureDetector: GestureDetector
        var velocityTracker: VelocityTracker? = null
        val minFlingVelocity: Float
        val touchSlop: Float

        init {
            this.gestureDetector = GestureDetector(context, this)
            this.gestureDetector.setOnDoubleTapListener(this)
            val configuration: ViewConfiguration =
                ViewConfiguration.get(this@BoxToChoseImageView.getContext())
            // Thresholds come from ViewConfiguration and are already scaled for screen density.
            this.minFlingVelocity =
                configuration.scaledMinimumFlingVelocity.toFloat()
            this.touchSlop = configuration.scaledTouchSlop.toFloat()
        }

        override fun onScale(detector: ScaleGestureDetector): Boolean {
            val scale: Float = this@BoxToChoseImageView.getScale()
            val scaleVlaue: Float = detector.scaleFactor
            if (this@BoxToChoseImageView.getDrawable() != null) {
                // Zooming in stops once the scale reaches maxScale, and zooming out once it
                // reaches 0.75, below the default minScale; release handling then animates back.
                // The check runs before each step, so one step can go past either limit.
                if (!(scale >= maxScale && scaleVlaue > 1.0f) && !(scale <= 0.75 && scaleVlaue < 1.0f)) {
                    this@BoxToChoseImageView.suppMatrix.postScale(
                        scaleVlaue, scaleVlaue,
                        detector.focusX,
                        detector.focusY
                    )
                    applyDisplayMatrix(this@BoxToChoseImageView)
                }
            }
            // Redraws on every scale event, because the boxes are mapped through suppMatrix in
            // onDraw and must follow the image.
            this@BoxToChoseImageView.invalidate()
            return true
        }

        /**
         * Toggles the box under a tap as soon as the finger lifts, without waiting for double-tap
         * confirmation; returning false keeps onTouchEvent's own tracking running.
         */
        override fun onSingleTapUp(e: MotionEvent): Boolean {
            Companion.selectWordAt(
                this@BoxToChoseImageView,
                e, true
            )

            return false
        }

        override fun onLongPress(e: MotionEvent) {
            if (longClickListener != null) {
                this@BoxToChoseImageView.longClickListener?.onLongClick(this@BoxToChoseImageView)
            }
        }


        /**
         * Runs after the double-tap timeout. A tap inside the image is reported to the photo
         * listener as fractions of the displayed image, e.g. x 500 on a rect starting at 100 and
         * 800 wide gives 0.5. Otherwise, or without a photo listener, it goes to the view-tap
         * listener in view pixels.
         */
        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            if (photoTapListener != null) {
                val displayRect: RectF? = this@BoxToChoseImageView.getDisplayRect()
                if (displayRect != null) {
                    val x: Float = e.x
                    val y = e.y
                    if (displayRect.contains(x, y)) {
                        val xResponse: Float =  (x - displayRect.left) / displayRect.width()
                        val yResponse: Float =  (y - displayRect.top) / displayRect.height()
                        this@BoxToChoseImageView.photoTapListener?.onPhotoTap(
                            this@BoxToChoseImageView, xResponse, yResponse
                        )
                        return true
                    }
                }
            }

            viewTapListener?.onViewTap(
                this@BoxToChoseImageView,
                e.x,
                e.y
            )

            return false
        }

        /**
         * Double taps are left unconsumed and do not zoom.
         */
        override fun onDoubleTap(e: MotionEvent): Boolean {
            return false
        }

        override fun onDoubleTapEvent(e: MotionEvent): Boolean {
            return false
        }

        /**
         * Returning true lets the detector go on to deliver onScale calls for this gesture.
         */
        override fun onScaleBegin(scaleFactor: ScaleGestureDetector): Boolean {
            return true
        }

        override fun onScaleEnd(scaleFactor: ScaleGestureDetector) {
        }
    }
}
