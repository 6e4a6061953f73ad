/*
 * Shows an image in a zoomable view with a fixed-ratio crop rectangle centred in the view, and
 * cuts the framed part out as a bitmap. The crop rectangle is recomputed from the view size
 * whenever the size or the ratio changes. Before each draw the image is moved so it still covers
 * that rectangle; then the area outside the rectangle is dimmed, the area outside the image is
 * painted white and the rectangle is outlined. When the image is ready, or the ratio changes after
 * loading, a BitmapReadyRunnable is posted with the image size and orientation.
 * decodeCroppedBitmap maps the rectangle back to file pixels, decodes only that region and rotates
 * it by the applied orientation.
 */
package com.davemorrissey.labs.subscaleview

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.BitmapRegionDecoder
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Region
import android.util.AttributeSet
import kotlin.math.max
import kotlin.math.min
import view.scale.BitmapReadyRunnable

class CropSubImageView(context: Context, attrs: AttributeSet) :
    SubsamplingScaleImageView(context, attrs) {
    /**
     * Width divided by height of the crop rectangle; only setRadio changes it from outside.
     */
    var aspectRatio = 4 / 3f
        private set
    /**
     * Crop rectangle in view pixels, written by updateCropBounds and read by drawing, fitting and
     * cropping.
     */
    val cropBounds: RectF = RectF()
    private val viewBounds: RectF = RectF()
    /**
     * Total margin in pixels kept around the crop rectangle, at least half of it on each side.
     */
    private val minCropSize: Int = 160
    /**
     * Visible part of the image in view pixels, reused by each draw.
     */
    private val imageBounds: RectF = RectF()
    var rotateAngle: Int = INITIAL_ORIENTATION

    private val mPaint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG).apply {
            color = Color.parseColor("#0F77FE")
            style = Paint.Style.STROKE
            strokeWidth = 6f
        }
    }

    init {
        isZoomEnabled = true
        setMinimumScaleType(SCALE_TYPE_CUSTOM)
        // The served view's own pan limit would centre the image; the crop box limit below governs.
        setPanLimit(PAN_LIMIT_OUTSIDE)
        orientation = ORIENTATION_USE_EXIF
    }

    private val cropRect: Rect
        get() {
            val dr = Rect()
            val bounds = Rect()
            // roundOut widens fractional edges outward, so the decoded region never loses a framed
            // pixel.
            cropBounds.roundOut(bounds)
            viewToFileRect(bounds, dr)
            return dr
        }

    // The image's width and height as shown (swapped when turned by 90 or 270 degrees).
    private fun shownWidth() = if (appliedOrientation % 180 == 0) sWidth else sHeight
    private fun shownHeight() = if (appliedOrientation % 180 == 0) sHeight else sWidth

    // Keeps the scaled image covering the whole crop rectangle (before each draw; the served view
    // has no hook into its own bounds fitting).
    private fun fitToCropBounds() {
        if (!isReady) return
        val fitScale = scale
        // View position of the image's top-left corner; a null result skips fitting.
        val vTranslate: PointF = sourceToViewCoord(0f, 0f) ?: return
        val before = PointF(vTranslate.x, vTranslate.y)
        val width = shownWidth() * fitScale
        val height = shownHeight() * fitScale
        // Pulls image edges out past the crop box; e.g. crop left 80 with image left 100 moves the
        // image left to 80.
        if (vTranslate.x > cropBounds.left) {
            vTranslate.x = cropBounds.left
        }
        if (vTranslate.y > cropBounds.top) {
            vTranslate.y = cropBounds.top
        }
        // If the image is narrower than the box, this later clamp wins and lines up the right
        // edges.
        if (vTranslate.x < cropBounds.right - width) {
            vTranslate.x = cropBounds.right - width
        }
        if (vTranslate.y < cropBounds.bottom - height) {
            vTranslate.y = cropBounds.bottom - height
        }
        if (vTranslate != before) {
            // Keeps the scale and recentres so the clamped corner becomes the new translation:
            // centre source point equals (half view size minus corner) divided by scale.
            setScaleAndCenter(fitScale, PointF((this.width / 2f - vTranslate.x) / fitScale, (this.height / 2f - vTranslate.y) / fitScale))
        }
    }

    override fun onReady() {
       // Posted so it runs after the current UI pass, carrying the orientation actually applied.
       post(BitmapReadyRunnable(this, sWidth, sHeight, appliedOrientation))
    }

    // Centers the largest crop rectangle of the current aspect ratio inside the view, leaving a margin.
    fun updateCropBounds(viewWidth: Int, viewHeight: Int) {
        // E.g. a 1080x1920 view at 4:3 leaves 920x1760; 0.52 is below 1.33, so width 920, height
        // 690, left 80, top 615.
        val expectedWidth = viewWidth - minCropSize
        val expectedHeight = viewHeight - minCropSize
        val width = if ((expectedWidth * 1f / expectedHeight) > aspectRatio) {
            expectedHeight * aspectRatio
        } else {
            expectedWidth.toFloat()
        }
        val height = if ((expectedWidth * 1f / expectedHeight) > aspectRatio) {
            expectedHeight.toFloat()
        } else {
            expectedWidth / aspectRatio
        }
        val left = (viewWidth - width) / 2
        val top = (viewHeight - height) / 2
        cropBounds[left, top, left + width] = top + height
    }

    fun normalizeAngle(angle: Int): Int {
        // Adds 360 until non-negative, then reduces modulo 360; e.g. -450 becomes -90, then 270.
        return if (angle < 0) normalizeAngle(angle + 360) else angle % 360
    }

    fun decodeCroppedBitmap(decoder: BitmapRegionDecoder): Bitmap {
        var croppedBitmap = decoder.decodeRegion(cropRect, BitmapFactory.Options())
        // The region comes out in file orientation, so it is turned by the orientation the view
        // shows.
        val rotation = appliedOrientation % 360
        if (rotation != 0) {
            val matrix = Matrix()
            matrix.setRotate(rotation.toFloat())

            croppedBitmap = croppedBitmap.run {
                // Filtering smooths the rotated pixels; turning by 90 or 270 swaps the output's
                // width and height.
                Bitmap.createBitmap(this, 0, 0, width, height, matrix, true)
            }
        }
        return croppedBitmap
    }

    override fun onDraw(canvas: Canvas) {
        // Fitting first means the image is drawn already clamped to the crop box.
        fitToCropBounds()
        super.onDraw(canvas)

        if (!isReady) return
        val mVTranslate = sourceToViewCoord(0f, 0f) ?: return

        canvas.save()
        // Dims everything outside the crop box with half-transparent black.
        canvas.clipRect(cropBounds, Region.Op.DIFFERENCE)
        canvas.drawColor(0x80000000.toInt())
        canvas.restore()

        canvas.save()
        val width = shownWidth() * scale
        val height = shownHeight() * scale
        val left = mVTranslate.x
        val top = mVTranslate.y
        // Image rectangle clipped to the view; everything outside it is painted white next.
        imageBounds[max(0.0f, left), max(0f, top), min(
            (left + width),
            this@CropSubImageView.width.toFloat()
        )] =
            min(
                (top + height),
                this@CropSubImageView.height.toFloat()
            )
        canvas.clipRect(imageBounds, Region.Op.DIFFERENCE)
        canvas.drawColor(Color.WHITE)
        canvas.restore()

        canvas.drawRect(cropBounds, mPaint)
    }

    override fun onSizeChanged(
        width: Int,
        height: Int,
        oldw: Int,
        oldh: Int
    ) {
        super.onSizeChanged(width, height, oldw, oldh)
        viewBounds[0.0f, 0.0f, width.toFloat()] = height.toFloat()
        updateCropBounds(width, height)
    }

    fun setRadio(radio: Float) {
        aspectRatio = radio
        // Without a laid-out size the new ratio is applied on the next onSizeChanged.
        if (width <= 0 || height <= 0) return
        updateCropBounds(width, height)
        // Reposts the ready callback only once an image size is known.
        if (sWidth > 0 && sHeight > 0) post(BitmapReadyRunnable(this, sWidth, sHeight, appliedOrientation))
    }

    companion object {
        const val INITIAL_ORIENTATION = 0
    }
}
