/*
 * Lets the user paint or erase freehand strokes over an image and shows an enlarged preview of the
 * area under the finger. Touch events grow a working path, and lifting the finger adds it to a
 * stroke list. mStepIndex is how many strokes are visible, and undo and redo move it. onDraw
 * replays the visible strokes into a layer and clears everything outside mShowRect. While a finger
 * is down it also renders the view off-screen and copies a square around the finger into a rounded
 * corner panel. The config getter and setConfig move strokes, step and mShowRect out to a
 * DrawConfig and back.
 */
package com.zaltevio.recognize.ui.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Region
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.appcompat.widget.AppCompatImageView

import app.doodle.DrawBean
import app.doodle.DrawConfig

import kotlin.math.max
import kotlin.math.min

class DoddleImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = DEFAULT_VALUE
) : AppCompatImageView(context, attrs, defStyleAttr) {
    /**
     * When true, the working path is drawn with mErasePaint and the stroke committed on ACTION_UP
     * is flagged as an erase stroke.
     */
    var mErase: Boolean = false
    /**
     * Count of leading mDoddlePoints entries that are drawn; entries at or beyond it are redoable.
     */
    var mStepIndex: Int = 0
    var mShowMagnifier: Boolean = false
    /**
     * Fired after each commit, clear and config load with undo and redo availability and whether
     * any stroke exists.
     */
    var onStepChange: ((canUndo: Boolean, canRedo: Boolean, mShowClear: Boolean) -> Unit)? = null
    /**
     * Only passed into DrawConfig; config returns null while it is unset.
     */
    var mSourceImage: Any? = null
    /**
     * Lives only within one onDraw pass, then it is recycled and nulled.
     */
    var mMagnifierBitmap: Bitmap? = null
    private val mDoddlePoints by lazy { ArrayList<DrawBean>() }
    private var mCurrentPoint: PointF? = null
    private val mTempPath by lazy { Path() }
    private val mPaint: Paint by lazy { createStrokePaint(color = Color.WHITE) }
    /**
     * A fully transparent source with SRC_OUT writes transparency along the path, so erase strokes
     * wipe earlier strokes inside the layer but not the image drawn before it.
     */
    private val mErasePaint: Paint by lazy {
        createStrokePaint(Color.WHITE).apply {
            this.alpha = 0
            this.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_OUT)
        }
    }
    /**
     * Translucent fill for the brush-size circles.
     */
    private val mCirclePaint: Paint by lazy {
        Paint().apply {
            this.isAntiAlias = true
            this.color = Color.parseColor("#4D0F77FE")
        }
    }
    /**
     * Copied into each DrawBean on commit, so changing it leaves already committed strokes at
     * their own width.
     */
    var mStrokeWidth: Float = 45F
    private val mShowRect: RectF by lazy { RectF() }
    /**
     * Posted by showMagnifier to clear the preview circle.
     */
    private val mHideRunnable: Runnable by lazy { Runnable { hideMagnifier(this) } }
    /**
     * Sized from the view at first use, during a touch in onDraw; it is only a template that is
     * copied each frame.
     */
    private val mEmptyBitmap: Bitmap by lazy {
        Bitmap.createBitmap(
            width,
            height,
            Bitmap.Config.ARGB_8888
        )
    }
    /**
     * onDraw compares against this canvas to tell its own off-screen pass from a real one.
     */
    private val mTempCanvas: Canvas by lazy { Canvas() }
    fun notifyStepChange() {
        onStepChange?.invoke(canUndo(), canRedo(), hasPoints())
    }

    fun canRedo() = mStepIndex < mDoddlePoints.size && mDoddlePoints.size > 0
    fun canUndo() = mStepIndex > 0 && mDoddlePoints.size > 0

    fun hasPoints() = mDoddlePoints.size > 0
    /**
     * Example: step 5 with 3 strokes becomes 3, and -1 becomes 0.
     */
    fun clampStepIndex() {
        if (mStepIndex < 0) mStepIndex = 0
        if (mStepIndex > mDoddlePoints.size) mStepIndex = mDoddlePoints.size
    }


    /**
     * Drops all strokes, so nothing is left to redo.
     */
    fun clear2() {
        mDoddlePoints.clear()
        mStepIndex = 0
        invalidate()
        notifyStepChange()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The layer confines erase and clearing operations to the strokes, leaving the image from
        // super.onDraw intact.
        val countID = canvas.saveLayer(0F, 0F, width.toFloat(), height.toFloat(), null)
        // Clamping first keeps the loop below from indexing past the list.
        clampStepIndex()
        (0 until mStepIndex).map { mDoddlePoints[it] }
            .forEach {
                val src = it.path
                val width = it.paintWidth
                // Shared paints take each stroke's saved width in turn.
                val paint = if (it.isErase) mErasePaint else mPaint
                paint.strokeWidth = width
                canvas.drawPath(src, paint)
            }
        // The unfinished stroke uses the current mode and width, on top of committed strokes.
        mTempPath?.let {
            if (!mTempPath.isEmpty) {
                val paint = if (mErase) mErasePaint else mPaint
                paint.strokeWidth = mStrokeWidth
                canvas.drawPath(it, paint)
            }
        }
        mCurrentPoint?.let {
            canvas.drawCircle(it.x, it.y, mStrokeWidth / 2, mCirclePaint)
        }
        // Shows the brush size at the centre of mShowRect after showMagnifier.
        if (mShowMagnifier) {
            canvas.drawCircle(
                mShowRect.centerX(),
                mShowRect.centerY(),
                mStrokeWidth / 2,
                mCirclePaint
            )
        }
        canvas.save()
        canvas.clipRect(0F, 0F, width.toFloat(), height.toFloat())
        // With both clips the drawable area is the view minus mShowRect, and SRC_OUT with colour 0
        // clears the strokes there.
        canvas.clipRect(mShowRect, Region.Op.DIFFERENCE)
        canvas.drawColor(0, PorterDuff.Mode.SRC_OUT)
        canvas.restore()
        canvas.restoreToCount(countID)
        // draw(mTempCanvas) re-enters onDraw, and this check stops that pass from recursing. The
        // panel is built only while a finger is down.
        if (mTempCanvas != canvas && mCurrentPoint != null) {
            val countID2 = canvas.saveLayer(0F, 0F, width.toFloat(), height.toFloat(), null)
            mMagnifierBitmap = mEmptyBitmap.copy(Bitmap.Config.ARGB_8888, true)
            mTempCanvas.setBitmap(mMagnifierBitmap)
            // Renders the whole view, including image and strokes, into the fresh bitmap.
            draw(mTempCanvas)

            mCurrentPoint?.let {
                // Source square of 200 px around the finger, clamped inside the view. Example: a
                // finger at (50, 400) gives x 0 and y 300. On a 1080-wide view, x 1050 gives 950,
                // clamped to 880.
                var x = max(0, (it.x - mMagnifierRadius).toInt()).toFloat()
                x = min((width - mMagnifierRadius * 2).toFloat(), x)
                var y = max(0, (it.y - mMagnifierRadius).toInt()).toFloat()
                y = min((height - mMagnifierRadius * 2).toFloat(), y)
                mViewRect.set(
                    x.toInt(),
                    y.toInt(),
                    x.toInt() + mMagnifierRadius * 2,
                    y.toInt() + mMagnifierRadius * 2
                )
                // mDisplayFloatWidth is 300, so a finger with y below 450 and x below 400 moves
                // the panel to the top right. Otherwise it sits top left at (20, 20, 320, 320),
                // away from the finger.
                if (it.y < mDisplayFloatWidth + 150 && it.x < mDisplayFloatWidth + 100) {
                    mDisplayFloatRect.set(
                        width - mDisplayFloatWidth - mDisplayMargin,
                        0 + mDisplayMargin,
                        width - mDisplayMargin,
                        mDisplayFloatWidth + mDisplayMargin
                    )
                } else {
                    mDisplayFloatRect.set(
                        0 + mDisplayMargin,
                        0 + mDisplayMargin,
                        mDisplayFloatWidth + mDisplayMargin,
                        mDisplayFloatWidth + mDisplayMargin
                    )
                }
            }

            mMagnifierBitmap?.let {
                mPaintMagnifier.also { paint ->
                    paint.reset()
                    paint.isAntiAlias = true
                    // This rounded rect is the mask, and SRC_IN then draws the 200 px source
                    // scaled 1.5x only inside it.
                    canvas.drawRoundRect(
                        RectF(mDisplayFloatRect),
                        20F,
                        20F,
                        paint
                    )
                    paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
                    canvas.drawBitmap(
                        it,
                        mViewRect,
                        mDisplayFloatRect,
                        paint
                    )
                    // Outline drawn over the panel.
                    canvas.drawRoundRect(
                        RectF(mDisplayFloatRect),
                        20F,
                        20F,
                        mPaintMagnifier2
                    )
                    it.recycle()
                    mMagnifierBitmap = null
                }
            }
            canvas.restoreToCount(countID2)
        }

    }

    /**
     * DST_ATOP keeps existing opaque layer pixels where a new stroke overlaps them, and paints the
     * stroke only where the layer is empty.
     */
    private fun createStrokePaint(color: Int) = Paint().also {
        it.color = color
        it.isAntiAlias = true
        it.isDither = true
        it.style = Paint.Style.STROKE
        it.strokeJoin = Paint.Join.ROUND
        it.strokeCap = Paint.Cap.ROUND
        it.strokeWidth = mStrokeWidth
        it.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_ATOP)
    }

    private var mScale = 1.5F
    private val mMagnifierRadius = 100
    /**
     * 2 × 100 × 1.5 = 300 px panel side.
     */
    private val mDisplayFloatWidth by lazy { (2 * mMagnifierRadius * mScale).toInt() }
    private val mDisplayFloatRect by lazy {
        Rect(
            0,
            0,
            mDisplayFloatWidth,
            mDisplayFloatWidth
        )
    }
    /**
     * Overwritten each frame before use.
     */
    private val mViewRect by lazy { Rect(0, 0, width, height) }
    private val mPaintMagnifier: Paint by lazy { Paint() }
    private val mPaintMagnifier2: Paint by lazy {
        Paint().apply {
            this.isAntiAlias = true
            this.color = Color.parseColor("#4f8dff")
            this.style = Paint.Style.STROKE
            this.strokeWidth = 2f
        }
    }
    private val mDisplayMargin = 20
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val x = event.x
        val y = event.y
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // A new touch hides the preview circle and starts a fresh working path.
                mShowMagnifier = false
                mCurrentPoint = PointF()
                mTempPath.reset()
                mTempPath.moveTo(x, y)
                mCurrentPoint?.set(x, y)
                invalidate()
            }
            MotionEvent.ACTION_MOVE -> {
                // The previous point is the control point and the new point the end.
                mTempPath.quadTo(
                    mCurrentPoint?.x ?: 0F,
                    mCurrentPoint?.y ?: 0F,
                    x,
                    y
                )
                mCurrentPoint?.set(x, y)
                invalidate()
            }
            MotionEvent.ACTION_UP -> {
                // Copied because mTempPath is reset and reused right after.
                val drawBean = DrawBean(Path().also { p ->
                    p.set(mTempPath)
                }, mStrokeWidth, mErase)
                clampStepIndex()
                // Example: 5 strokes at step 3 drop strokes 3 and 4; the new one makes size 4 and
                // step 4.
                mDoddlePoints.subList(mStepIndex, mDoddlePoints.size).clear()
                mDoddlePoints.add(drawBean)
                mTempPath.reset()
                mCurrentPoint = null
                // Strokes after the old step are dropped, and every remaining stroke becomes visible.
                mStepIndex = mDoddlePoints.size
                notifyStepChange()
                invalidate()
            }
            // Cancel discards the working path without committing.
            MotionEvent.ACTION_CANCEL -> {
                mTempPath.reset()
                mCurrentPoint = null
                invalidate()
            }
        }
        // Consuming every event keeps the move and up events coming.
        return true
    }

    /**
     * Each call restarts the one-second hide timer, so repeated calls keep the preview circle
     * visible.
     */
    fun showMagnifier(strokeWidth: Float) {
        mStrokeWidth = strokeWidth
        mShowMagnifier = true
        invalidate()
        removeCallbacks(mHideRunnable)
        postDelayed(mHideRunnable, 1000)
    }

    /**
     * Returns a copy of the stroke list with the current step, or null when there are no strokes
     * or no source image.
     */
    val config
        get() = if (mDoddlePoints.isEmpty() || mSourceImage == null) null
        else DrawConfig(
            ArrayList(mDoddlePoints),
            mStepIndex,
            mSourceImage!!,
            width,
            height,
            mShowRect
        )

    companion object {
        const val DEFAULT_VALUE = 0
        fun setConfig(
            doddleImageView: DoddleImageView,
            config: DrawConfig?
        ) {
            // Without a drawable nothing is done. mShowRect is the drawable bounds mapped through
            // the image matrix, and it is updated even when config is null.
            val display = doddleImageView.drawable ?: return
            val matrix = doddleImageView.imageMatrix
            matrix.mapRect(doddleImageView.mShowRect, RectF(display.bounds))
            config ?: return
            with(doddleImageView) {
                // Uses list equality, so an equal list is not reloaded. The step is taken
                // unclamped, and onDraw clamps it.
                if (mDoddlePoints != config.drawBeanList) {
                    mDoddlePoints.clear()
                    mDoddlePoints.addAll(config.drawBeanList)
                }
                mStepIndex = config.drawStep
                invalidate()
                notifyStepChange()
            }
        }

        fun hideMagnifier(doddleImageView: DoddleImageView) {
            doddleImageView.mShowMagnifier = false
            doddleImageView.invalidate()
        }
    }
}
