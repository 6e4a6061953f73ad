/*
 * Makes a ConstraintLayout draggable inside its parent by changing its translation. It intercepts
 * every touch and turns raw screen movement into translation through a rotation matrix set by
 * setRotate. It keeps its laid-out edges within the parent size recorded in onSizeChanged. Because
 * children never receive touches, a lift within touch slop of the press is passed on as
 * performClick to the first shown entry of views under the finger. animateTo and
 * applyParentSizeChange set scale and translation from outside, and the latter keeps its
 * AnimatorSet in runningAnimator.
 */
package com.zaltevio.recognize.ui.view

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Matrix
import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import app.doodle.TouchLayoutEndListener
import app.doodle.TouchLayoutResetListener
import kotlin.jvm.internal.Ref

class TouchLayout2 : ConstraintLayout {
    var parentWidth = 0f
    var parentHeight = 0f
    var runningAnimator: AnimatorSet? = null
    private var lastRawX = 0f
    private var lastRawY = 0f
    /**
     * Where the press began, kept to tell a tap from a drag on ACTION_UP.
     */
    private var downRawX = 0f
    private var downRawY = 0f
    private var style = LongPressStyle.BACKGROUND
    enum class LongPressStyle {
        ALPHA,
        BACKGROUND,
    }
    private val mHandler: Handler by lazy { Handler(Looper.getMainLooper()) }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs,0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        ViewConfiguration.get(context).scaledTouchSlop
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        (parent as ViewGroup).apply {
            parentWidth = measuredWidth.toFloat()
            parentHeight = measuredHeight.toFloat()
        }
    }

    fun setLongPressStyle(longPressStyle: LongPressStyle) {
        style = longPressStyle
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // Returning true for every event sends whole gestures to onTouchEvent, so no child ever
        // gets a touch directly.
        return true
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN->{
                // Raw coordinates are screen-based and do not shift as this layout translates
                // under the finger during the drag.
                lastRawX = event.rawX
                lastRawY = event.rawY
                downRawX = event.rawX
                downRawY = event.rawY
                Log.d("TouchLayout", "onTouchEvent() called with: event = $rotation===scale=$scaleX")

            }
            MotionEvent.ACTION_MOVE->{
                // Only the step since the previous event is added, because the last position is
                // updated right after.
                val xFix = event.rawX - lastRawX
                val yFix = event.rawY - lastRawY
                lastRawX = event.rawX
                lastRawY = event.rawY
                val fixRotatePoint = floatArrayOf(xFix, yFix)
                // mRotateMatrix holds the RotationLayout's angle (setRotate), so screen deltas
                // become deltas in this layout's unrotated frame.
                mRotateMatrix.mapPoints(fixRotatePoint)
                val newTranslationX = fixRotatePoint[0] + translationX
                val newTranslationY = fixRotatePoint[1] + translationY
                var toTransX = newTranslationX
                var toTransY = newTranslationY
                // Clamps against the laid-out edges. With left 100, right 300, parentWidth 500 and
                // a step to translation -150, left would reach -50, so translation becomes -100
                // and the left edge sits at 0.
                if (left + newTranslationX < 0) {
                    toTransX = 0 - left.toFloat()
                } else if (right + newTranslationX > parentWidth) {
                    toTransX = parentWidth - right
                }
                if (top + newTranslationY < 0) {
                    toTransY = 0 - top.toFloat()
                } else if (bottom + newTranslationY > parentHeight) {
                    toTransY = parentHeight - bottom
                }
                val fixTransPoint = floatArrayOf(toTransX, toTransY)
                translationX = fixTransPoint[0]
                translationY = fixTransPoint[1]
            }
            else -> {
                mHandler.removeCallbacksAndMessages(null)
                // A tap (lifted where it went down) reaches the watermark view under the finger.
                val slop = ViewConfiguration.get(context).scaledTouchSlop
                // Only ACTION_UP with both raw offsets under the slop counts as a tap, so a cancel
                // or a drag never clicks.
                if (event.action == MotionEvent.ACTION_UP && Math.abs(event.rawX - downRawX) < slop && Math.abs(event.rawY - downRawY) < slop) {
                    val hit = Rect()
                    // Each view's bounds are mapped into this layout's coordinates and tested
                    // against the local touch point, and the first match in array order wins.
                    // offsetDescendantRectToMyCoords throws for a view that is not inside this
                    // layout.
                    views.firstOrNull { it.isShown && hit.apply { set(0, 0, it.width, it.height); offsetDescendantRectToMyCoords(it, this) }
                        .contains(event.x.toInt(), event.y.toInt()) }?.performClick()
                }
            }
        }
        return true
    }
    /**
     * Created as an identity matrix, so until setRotate is called the deltas pass through
     * unchanged.
     */
    private val mRotateMatrix by lazy { Matrix() }

    /** The watermark's views inside this layout, as its fragment hands them on. */
    var views: Array<View> = emptyArray()
        private set

    fun setViews(views: Array<View>) {
        this.views = views
    }

    /** Scales the layout about its top-left corner and moves it to the translation, animated or at once. */
    fun animateTo(scale: Float, translationX: Float, translationY: Float, animate: Boolean) {
        pivotX = 0f
        pivotY = 0f
        if (animate) {
            animate().scaleX(scale).scaleY(scale).translationX(translationX).translationY(translationY).start()
        } else {
            scaleX = scale
            scaleY = scale
            this.translationX = translationX
            this.translationY = translationY
        }
    }

    /** Takes the RotationLayout's angle, which the move deltas are turned by. */
    fun setRotate(rotate: Int) {
        mRotateMatrix.setRotate(rotate.toFloat())
    }

    companion object {
        /** Moves the layout's offsets from the old parent size to the new one and fades it back in. */
        fun applyParentSizeChange(w: Int, h: Int, oldw: Int, oldh: Int, layout: TouchLayout2, startX: Ref.FloatRef, startY: Ref.FloatRef) {
            // Scales the offset in proportion to the new size. For example, 100 with an old width
            // of 1000 and a new width of 500 becomes 50; an old size of 0 keeps the offset as it
            // is.
            val toX = if (oldw != 0) startX.element * w / oldw else startX.element
            val toY = if (oldh != 0) startY.element * h / oldh else startY.element
            val set = AnimatorSet()
            set.playTogether(
                ObjectAnimator.ofFloat(layout, "alpha", layout.alpha, 1f),
                ObjectAnimator.ofFloat(layout, "translationX", startX.element, toX),
                ObjectAnimator.ofFloat(layout, "translationY", startY.element, toY)
            )
            // Both listeners get the layout, and the reset listener also gets the starting
            // offsets.
            set.addListener(TouchLayoutResetListener(layout, startX.element, startY.element))
            set.addListener(TouchLayoutEndListener(layout))
            // Stored before start so that the caller can reach the set while it runs.
            layout.runningAnimator = set
            set.start()
        }
    }
}
