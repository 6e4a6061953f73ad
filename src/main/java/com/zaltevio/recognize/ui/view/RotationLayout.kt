/*
 * Shows a single child rotated by a whole number of degrees around the layout's center, and keeps
 * measuring, layout, drawing and touch input consistent with that rotation. onLayout builds a
 * rotation matrix and places the child in the rotated bounding box. dispatchDraw turns the canvas
 * back by the same angle, and dispatchTouchEvent maps touches through the matrix. The companion's
 * rotateTo changes the angle directly or through a ValueAnimator, and then hands it to the inner
 * TouchLayout2. onSizeChanged passes new sizes to that same TouchLayout2, which onFinishInflate
 * finds two levels down.
 */
package com.zaltevio.recognize.ui.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.RectF
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.util.Log
import android.util.Size
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import app.doodle.RotationLayoutListener
import com.zaltevio.recognize.R
import kotlin.jvm.internal.Ref
import kotlin.math.abs

class RotationLayout : FrameLayout {
    /**
     * Angle in degrees, read from attribute index 0. Quarter turns are detected with abs(rotation
     * % 180) == 90, which matches 90, 270, -90 and similar values.
     */
    private var rotation = 0
    /**
     * Rotation about the layout center, rebuilt in onLayout. Until the first layout it stays the
     * identity, so touches pass through unmapped.
     */
    private val matrix = Matrix()
    private val boundsRect = Rect()
    private val viewRectF = RectF()
    private val mappedRectF = RectF()
    private val touchPoints = FloatArray(2)
    private val mappedPoints = FloatArray(2)
    /**
     * Starts true so the first onLayout builds the matrix and bounds even when changed is false.
     */
    private var needsLayout = true
    var touchLayout: TouchLayout2? = null
        private set
    private var rotateAnimator: ValueAnimator? = null
    private val view: View?
        get() = getChildAt(0)

    /**
     * Main-thread handler used to post applyRotation. rotateTo clears every pending message on it
     * before each change.
     */
    private val mHandler by lazy { Handler(Looper.getMainLooper()) }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        val array = context.obtainStyledAttributes(attrs, R.styleable.RotationLayout)
        rotation = array.getInt(0, 0)
        array.recycle()
    }

    override fun dispatchDraw(canvas: Canvas) {
        canvas.save()
        // Draws in the opposite direction to the matrix, so a child laid out in the rotated box
        // appears turned by rotation on screen.
        canvas.rotate(-rotation.toFloat(), width / 2f, height / 2f)
        super.dispatchDraw(canvas)
        canvas.restore()
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        touchPoints[0] = ev.x
        touchPoints[1] = ev.y
        matrix.mapPoints(mappedPoints, touchPoints)
        // The child receives coordinates in its own unrotated frame. The original location is
        // restored afterwards so ancestors see the event unchanged.
        ev.setLocation(mappedPoints[0], mappedPoints[1])
        val uncapturedEvent = super.dispatchTouchEvent(ev)
        ev.setLocation(touchPoints[0], touchPoints[1])
        return uncapturedEvent
    }

    /**
     * For quarter turns, reports the measured size with width and height swapped.
     */
    val size: Size
        get() = if (abs(rotation % 180) == 90) {
            Size(measuredHeight, measuredWidth)
        } else {
            Size(measuredWidth, measuredHeight)
        }

    /**
     * Redraws the whole layout, because the child's dirty area is in unrotated coordinates and
     * does not match what is drawn on screen.
     */
    override fun onDescendantInvalidated(child: View, target: View) {
        invalidate()
        super.onDescendantInvalidated(child, target)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        if (childCount > 1) throw IllegalArgumentException("只能有一个儿子")
        // With no child, getChildAt returns null and the FrameLayout check throws. The inner child
        // must be a TouchLayout2 or the cast throws.
        val viewGroup = getChildAt(0)
        if (viewGroup !is FrameLayout) throw IllegalArgumentException("这个儿子只能是FrameLayout")
        if (viewGroup.getChildCount() != 1) throw IllegalArgumentException("FrameLayout里面要装上真正的旋转View,并且只能一个")
        // onSizeChanged and applyRotation act on this grandchild. They do nothing while it is
        // null.
        touchLayout = viewGroup.getChildAt(0) as TouchLayout2
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        if (needsLayout || changed) {
            // Example: a 400×200 layout at 90° rotates about (200,100). The bounding box becomes
            // 200 wide and 400 tall, so the child is laid out at (100,-100,300,300).
            viewRectF[0f, 0f, (right - left).toFloat()] = (bottom - top).toFloat()
            matrix.setRotate(rotation.toFloat(), viewRectF.centerX(), viewRectF.centerY())
            matrix.mapRect(mappedRectF, viewRectF)
            mappedRectF.round(boundsRect)
            needsLayout = false
        }
        if (view != null) {
            view!!.layout(
                boundsRect.left,
                boundsRect.top,
                boundsRect.right,
                boundsRect.bottom
            )
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (view == null) return
        // For quarter turns, the child is measured with the width and height specs swapped, and
        // this layout takes the child's size swapped back.
        if (abs(rotation % 180) == 90) {
            measureChild(view, heightMeasureSpec, widthMeasureSpec)
            setMeasuredDimension(
                resolveSize(view!!.measuredHeight, widthMeasureSpec),
                resolveSize(view!!.measuredWidth, heightMeasureSpec)
            )
        } else {
            measureChild(view, widthMeasureSpec, heightMeasureSpec)
            setMeasuredDimension(
                resolveSize(view!!.measuredWidth, widthMeasureSpec),
                resolveSize(view!!.measuredHeight, heightMeasureSpec)
            )
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        val layout = touchLayout
        if (layout != null) {
            Log.d("TouchLayout", "onParentSizeChanged() called with: w = $w, h = $h, oldw = $oldw, oldh = $oldh")
            // Acts only on a real, non-zero change. It fades the layout out only when there was a
            // previous non-zero size, not on the first sizing.
            if (w != 0 && h != 0 && (w != oldw || h != oldh)) {
                if (oldw != 0 && oldh != 0) {
                    layout.alpha = 0f
                }
                layout.runningAnimator?.cancel()
                layout.parentWidth = w.toFloat()
                layout.parentHeight = h.toFloat()
                // The translations are captured now, before the posted work runs, and passed boxed
                // to applyParentSizeChange.
                val startTranslationX = Ref.FloatRef()
                startTranslationX.element = layout.translationX
                val startTranslationY = Ref.FloatRef()
                startTranslationY.element = layout.translationY
                // Deferred with post, so the update runs after this callback and the current
                // layout pass have returned.
                layout.post {
                    TouchLayout2.applyParentSizeChange(w, h, oldw, oldh, layout, startTranslationX, startTranslationY)
                }
            }
        }
    }

    companion object {
        /**
         * Each animation frame truncates the float angle to an int and triggers a new layout.
         */
        fun RotationLayout.onRotateUpdate(animation: ValueAnimator) {
            // 旋转角度变换
            setRotate((animation.animatedValue as Float).toInt())
        }

        fun rotateTo(
            rotation: RotationLayout,
            rotate: Int,
            anim: Boolean = false
        ) {
            if (anim) {
                // 比较起始角度与目标角度，调整起始角度，让动画走较短的路径
                var startRotate = rotation.rotation;
                val delta = rotate - startRotate;
                // Keeps the animated path within about 90°. For example, from 0 to 270 the delta
                // is 270, so the start becomes 360 and the animation runs from 360 to 270. From
                // 270 to 0 the start becomes -90.
                if (delta > 90) startRotate += 360
                else if (delta < -90) startRotate -= 360;
                // 取消上一次的动画
                rotation.rotateAnimator?.cancel()
                // Clears any applyRotation still queued from an earlier change, so it cannot run
                // after this animation starts.
                rotation.handlerOf().removeCallbacksAndMessages(null)
                val animator = ValueAnimator.ofFloat(startRotate.toFloat(), rotate.toFloat())
                animator.duration = 200
                animator.addUpdateListener { rotation.onRotateUpdate(it) }
                animator.addListener(RotationLayoutListener(rotation))
                rotation.rotateAnimator = animator
                animator.start()
            } else {
                // 取消动画队列
                rotation.handlerOf().removeCallbacksAndMessages(null)
                // 旋转角度调整为目标角度
                rotation.setRotate(rotate)
                // 将角度同步给TouchLayout
                rotation.handlerOf().post { rotation.applyRotation() }
            }
        }
        /**
         * Passes the current angle to the inner TouchLayout2.
         */
        fun RotationLayout.applyRotation() {
            touchLayout?.setRotate(rotation)
        }

        fun RotationLayout.handlerOf(): Handler {
            return mHandler
        }
    }

    /**
     * needsLayout forces onLayout to rebuild the matrix and bounds even when the layout's own
     * frame has not changed.
     */
    private fun setRotate(rotate: Int) {
        rotation = rotate
        needsLayout = true
        requestLayout()
    }
}
