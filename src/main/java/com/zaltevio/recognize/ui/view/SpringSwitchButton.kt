/*
 * Draws a two-label pill switch in which a rounded thumb sits behind one label and slides to the
 * other half when that half is tapped. onMeasure derives every size from the text metrics and
 * paddings, and onDraw places the track, thumb and labels from those sizes. onTouchEvent flips
 * checked, tells the listener, then starts a ToggleAnimation that moves thumbX frame by frame.
 * When that slide ends, a rebound spring drives scale, which narrows the thumb and brings it back
 * to full width about the edge it rests against. While the slide runs, the animating flag makes
 * touches go unconsumed.
 */
package com.zaltevio.recognize.ui.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.text.TextUtils
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.Transformation
import com.facebook.rebound.SimpleSpringListener
import com.facebook.rebound.Spring
import com.facebook.rebound.SpringConfig
import com.facebook.rebound.SpringSystem
import com.facebook.rebound.SpringUtil
import com.zaltevio.recognize.R
import kotlin.math.abs
import kotlin.math.max

/**
 * Also listens for global layout so that it can change its parent's clipping on every pass.
 */
class SpringSwitchButton : View, ViewTreeObserver.OnGlobalLayoutListener {
    private var thumbWidth = 0f
    private var textHeight = 0f
    private var textBaseline = 0
    private var leftText: String? = ""
    private var rightText: String? = ""
    private var leftTextWidth = 0f
    private var layoutInitialized = false
    private var rightTextWidth = 0f
    /**
     * Time of the last ACTION_DOWN in milliseconds; ACTION_UP compares against it and accepts only
     * presses shorter than 500 ms.
     */
    private var touchDownTime: Long = 0
    private val springSystem = SpringSystem.create()
    /**
     * True from onAnimationStart to onAnimationEnd of a slide, so the spring phase afterwards does
     * not block touches.
     */
    private var animating = false
    private var spring: Spring? = null
    var borderPadding = 0f
    /**
     * True means the thumb rests on the left half, behind leftText; from outside it changes only
     * through setSwitchState.
     */
    var checked = true
        private set
    private var checkedTextColor = -0x1
    private var uncheckedTextColor = -0x59971c
    /**
     * Horizontal scale applied to the thumb alone; it is 1.0 at rest and the spring keeps it
     * within 0.7 to 1.0.
     */
    private var scale = 1.0
    /**
     * Left x of the thumb; ToggleAnimation writes it each frame and onDraw reads it once
     * layoutInitialized is set.
     */
    private var thumbX = 0f
    private var textPadding = 0f
    private var toggleListener: OnToggleListener? = null

    interface OnToggleListener {
        fun onToggle(on: Boolean)
    }

    /**
     * For example, 16 dp at a density of 2 gives 32 px.
     */
    fun dpToPx(dp: Float): Float {
        return context.resources.displayMetrics.density * dp
    }

    private val backgroundPaint: Paint
    private val switchPaint: Paint
    private val textPaint: Paint
    private val thumbRect = RectF()
    private val trackRect = RectF()

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        setBackgroundColor(Color.TRANSPARENT)
        textPaint = Paint()
        textPaint.isAntiAlias = true
        switchPaint = Paint()
        switchPaint.isAntiAlias = true
        backgroundPaint = Paint()
        backgroundPaint.isAntiAlias = true
        // Each attribute falls back to the default given beside it, so an unset switch has 16 dp
        // text, 10 dp text padding and no border.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.SpringSwitchButton)
        leftText = typedArray.getString(2)
        if (!TextUtils.isEmpty(leftText)) {
            setLeftText(leftText)
        }
        rightText = typedArray.getString(3)
        if (!TextUtils.isEmpty(rightText)) {
            setRightText(rightText)
        }
        setTextSize(typedArray.getDimension(7, dpToPx(16f)))
        setTextPadding(typedArray.getDimension(6, dpToPx(10f)))
        borderPadding = typedArray.getDimension(1, dpToPx(0f))
        setTextCheckedColor(typedArray.getColor(5, -0x1))
        setTextUnCheckedColor(typedArray.getColor(8, -0x59971c))
        setSwitchColor(typedArray.getColor(4, -0x59971c))
        setBackgroundRectColor(typedArray.getColor(0, Color.TRANSPARENT))
        typedArray.recycle()
        val viewTreeObserver = viewTreeObserver
        // Registered before the view is attached; onAttachedToWindow registers again.
        viewTreeObserver.addOnGlobalLayoutListener(this)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Removing before adding stops the listener registered in the constructor from sitting in
        // the list twice.
        viewTreeObserver.removeOnGlobalLayoutListener(this)
        viewTreeObserver.addOnGlobalLayoutListener(this)
    }

    override fun onDetachedFromWindow() {
        viewTreeObserver.removeOnGlobalLayoutListener(this)
        super.onDetachedFromWindow()
    }

    override fun onDraw(canvas: Canvas) {
        // Half the height inside the border, so a thumb as tall as that inner height gets
        // semicircular ends.
        val radius = measuredHeight / 2f - borderPadding
        // These are left x positions for drawText that centre each label in its half. With
        // textPadding 10, thumbWidth 60, borderPadding 0 and a 40 px left label, x is 10 + 10 =
        // 20, so the label spans 20 to 60, centred on 40. A 50 px right label gives 30 + 60 + 5 =
        // 95 and spans 95 to 145, centred on 120.
        val unCheckedCenter = textPadding + borderPadding + (thumbWidth - leftTextWidth) / 2
        val checkedCenter =
            borderPadding + 3 * textPadding + thumbWidth + (thumbWidth - rightTextWidth) / 2
        val y = textBaseline.toFloat()

        // Thumb: initial position or the animated one
        if (!layoutInitialized) {
            // Only the first draw after construction or after setSwitchState snaps the thumb to
            // its rest position; an unchecked 160 px wide switch puts it at 80.
            val initX = if (checked) borderPadding else measuredWidth / 2f
            thumbRect.left = initX
            thumbX = initX
            layoutInitialized = true
        } else {
            thumbRect.left = thumbX
        }

        thumbRect.top = borderPadding
        // The thumb is the widest label plus padding on both sides, 60 + 20 = 80 in the example,
        // so at x 80 it covers exactly 80 to 160.
        thumbRect.right = thumbRect.left + thumbWidth + 2 * textPadding
        thumbRect.bottom = thumbRect.top + textHeight + 2 * textPadding

        // The track fills the whole view with a corner radius of half its height, giving the pill
        // outline.
        trackRect[0f, 0f, width.toFloat()] = height.toFloat()
        canvas.drawRoundRect(trackRect, (measuredHeight / 2).toFloat(), (measuredHeight / 2).toFloat(), backgroundPaint)
        canvas.save()
        // The pivot is the inner edge on the thumb's resting side, so a scale below 1 shrinks the
        // thumb toward that side rather than toward its middle.
        val px = if (checked) borderPadding else (measuredWidth - borderPadding)
        canvas.scale(scale.toFloat(), 1f, px, 0f)
        canvas.drawRoundRect(thumbRect, radius, radius, switchPaint)
        canvas.restore()
        // The label under the thumb takes checkedTextColor and the other takes uncheckedTextColor;
        // the pair swaps when checked is false.
        textPaint.color = if (checked) checkedTextColor else uncheckedTextColor
        leftText?.let { canvas.drawText(it, unCheckedCenter, y, textPaint) }
        textPaint.color = if (checked) uncheckedTextColor else checkedTextColor
        rightText?.let { canvas.drawText(it, checkedCenter, y, textPaint) }
    }

    override fun onGlobalLayout() {
        // Lets the parent draw its children outside their bounds and into its padding.
        if (parent != null && parent is ViewGroup) {
            (parent as ViewGroup).clipChildren = false
            (parent as ViewGroup).clipToPadding = false
        }
    }

    /**
     * The size comes only from the text metrics and the paddings; the measure specs passed in are
     * not read.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val ascent = textPaint.ascent()
        val descent = textPaint.descent()
        // Example: ascent -30 and descent 8 give textHeight 38.
        textHeight = abs(ascent) + abs(descent)
        leftTextWidth = textPaint.measureText(leftText ?: "")
        rightTextWidth = textPaint.measureText(rightText ?: "")
        // Both halves take the wider label's width, so the thumb fits either label.
        thumbWidth = max(leftTextWidth, rightTextWidth)

        val height = textHeight + 2 * textPadding + 2 * borderPadding
        val fontMetrics = textPaint.fontMetrics
        val top = fontMetrics.top
        // Centres the font's top-to-bottom box in the height. With height 58, top -32 and bottom
        // 9, this gives (58 - 9 - 32) / 2 + 32 = 40.5, truncated to 40.
        textBaseline = ((height - fontMetrics.bottom + top) / 2 - top).toInt()

        // Each half is thumbWidth plus two textPadding, so 4 * 10 + 2 * 60 gives 160 with no
        // border.
        val width = (4 * textPadding + 2 * thumbWidth + 2 * borderPadding).toInt()
        setMeasuredDimension(width, height.toInt())
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isEnabled) return false
        // Returning false while sliding leaves the event unconsumed, so a tap cannot start a
        // second slide.
        if (animating) return false
        when (event.action) {
            MotionEvent.ACTION_DOWN -> touchDownTime = System.currentTimeMillis()
            // The side is chosen by where the finger lifts relative to half the width; tapping the
            // half the thumb already covers changes nothing.
            MotionEvent.ACTION_UP -> if (System.currentTimeMillis() - touchDownTime < 500) {
                if (event.x > measuredWidth / 2) {
                    if (checked) {
                        checked = false
                        // The listener hears the new state before the slide begins.
                        toggleListener?.onToggle(false)
                        startAnimation(ToggleAnimation(true))
                    }
                } else {
                    if (!checked) {
                        checked = true
                        toggleListener?.onToggle(true)
                        startAnimation(ToggleAnimation(false))
                    }
                }
            }
        }
        return true
    }

    fun setBackgroundRectColor(color: Int) {
        backgroundPaint.color = color
    }

    fun setLeftText(text: String?) {
        leftText = text
    }

    fun setOnToggleListener(onToggleListener: OnToggleListener) {
        toggleListener = onToggleListener
    }

    fun setRightText(text: String?) {
        rightText = text
    }

    fun setSwitchColor(color: Int) {
        switchPaint.color = color
    }

    fun setSwitchState(isChecked: Boolean) {
        // Clearing layoutInitialized makes the next onDraw place the thumb at rest for the new
        // state without animating, and no listener is called.
        layoutInitialized = false
        checked = isChecked
        invalidate()
    }

    fun setTextCheckedColor(color: Int) {
        checkedTextColor = color
    }

    fun setTextPadding(padding: Float) {
        textPadding = padding
    }

    fun setTextSize(textSize: Float) {
        textPaint.textSize = textSize
    }

    fun setTextUnCheckedColor(color: Int) {
        uncheckedTextColor = color
    }

    /**
     * An argument of true slides the thumb to measuredWidth / 2, and false slides it to
     * borderPadding; the distance is measured from thumbX at construction.
     */
    inner class ToggleAnimation constructor(checked: Boolean) : Animation(),
        Animation.AnimationListener {
        private var startX = 0f
        private var distance = 0f
        override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
            // Linear in time. For example, startX 0 and distance 80 put the thumb at 40 halfway
            // through.
            thumbX = startX + interpolatedTime * distance
            invalidate()
        }

        override fun onAnimationStart(animation: Animation) {
            animating = true
        }

        override fun onAnimationEnd(animation: Animation) {
            animating = false
            // hook up the spring to do the end scaling of the thumb
            if (spring != null) {
                // Dropping the old spring's listeners leaves only the new spring writing scale.
                spring!!.removeAllListeners()
            }
            spring = springSystem.createSpring()
            // Tension 100 and friction 6.
            spring!!.setSpringConfig(SpringConfig(100.0, 6.0))
            spring!!.setEndValue(1.0)
            spring!!.addListener(object : SimpleSpringListener() {
                override fun onSpringUpdate(spring: Spring?) {
                    // Maps the spring's value from 0..1 onto 0..7..1.0, so a value of 0.5 draws
                    // the thumb at 0.85 of its width.
                    scale = SpringUtil.mapValueFromRangeToRange(
                        spring!!.currentValue,
                        0.0,
                        1.0,
                        0.7,
                        1.0
                    )
                    invalidate()
                }
            })
        }

        override fun onAnimationRepeat(animation: Animation) {}

        init {
            // The start position is read when onTouchEvent builds the animation, before it runs.
            startX = thumbX
            distance = if (checked) {
                measuredWidth / 2 - startX
            } else {
                borderPadding - startX
            }
            duration = 100L
            setAnimationListener(this)
            interpolator = LinearInterpolator()
        }
    }
}
