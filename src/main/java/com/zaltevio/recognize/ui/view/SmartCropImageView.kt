package com.zaltevio.recognize.ui.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Point
import android.graphics.PointF
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.doOnAttach
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.solnero.dockitlib.model.ImageFilterModel
import com.zaltevio.recognize.model.bean.CustomFilter
import com.zaltevio.recognize.model.bean.RCOcrResultBean
import com.zaltevio.recognize.model.local.BitmapUtils
import com.zaltevio.recognize.utils.FileUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.pqpo.smartcropperlib.SmartCropper
import java.io.File
import java.util.UUID

/**
 * The crop view of a photo page: shows the page's (rotated) original with its image filter and four
 * draggable corner points. SMART mode takes the points from the page or SmartCropper.scan, FULL mode
 * the image corners. Every change is written back to the page (rotate, isCropAll, points as fractions
 * of the width and height, imageFilter; a flip also originalFile), which the crop pipeline (BitmapUtils.getCropPoints /
 * cropBitmap) reads later. Point drags can be undone with revoke.
 */
class SmartCropImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    @set:JvmName("assignData")
    lateinit var data: RCOcrResultBean

    /** While true, the corner points are not drawn and cannot be dragged. */
    var drawSuppressed = false

    @JvmField var loadJob: Job? = null
    @JvmField var rotateJob: Job? = null
    @JvmField var cropJob: Job? = null
    @JvmField var filterJob: Job? = null

    private var cropMode = CropMode.SMART
    private var sourceBitmap: Bitmap? = null
    private var shownBitmap: Bitmap? = null
    private var loading = false

    /** Corner points in source-bitmap pixels: top-left, top-right, bottom-right, bottom-left. */
    private var points: Array<Point> = emptyArray()
    private val undoStack = ArrayDeque<Array<Point>>()
    private var dragIndex = -1

    private var onCropModeChange: ((CropMode) -> Unit)? = null
    private var onTouchDown: (() -> Unit)? = null
    private var onTouchUp: (() -> Unit)? = null
    private var onLoading: ((Boolean) -> Unit)? = null

    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#3C7CFC")
        style = Paint.Style.STROKE
        strokeWidth = 2f * resources.displayMetrics.density
    }
    private val pointPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        style = Paint.Style.FILL
    }
    private val pointStrokePaint = Paint(linePaint)
    private val pointRadius = 8f * resources.displayMetrics.density
    private val touchRadius = 24f * resources.displayMetrics.density

    init {
        scaleType = ScaleType.FIT_CENTER
    }

    fun setOnCropModeChange(listener: (CropMode) -> Unit) {
        onCropModeChange = listener
    }

    fun setOnTouchDown(listener: () -> Unit) {
        onTouchDown = listener
    }

    fun setOnTouchUp(listener: () -> Unit) {
        onTouchUp = listener
    }

    fun setOnLoading(listener: (Boolean) -> Unit) {
        onLoading = listener
    }

    /** Blocks the point drags while the page is being scanned. */
    fun setLoading(loading: Boolean) {
        this.loading = loading
        onLoading?.invoke(loading)
        invalidate()
    }

    @JvmName("setDataAndLoad")
    fun setData(data: RCOcrResultBean) {
        loadData(data, true)
    }

    /**
     * Shows the page: the original file rotated by data.rotate, its crop points and its filter.
     * With update false the decoded original is kept and only the filter is applied again.
     */
    fun loadData(data: RCOcrResultBean, update: Boolean) {
        this.data = data
        cancelJob(loadJob)
        loadJob = launchInView {
            setBusy(true)
            try {
                var source = sourceBitmap
                if (update || source == null) {
                    source = BitmapUtils.getCompressBitmapFromPath(data.originalFile, MAX_SIZE)
                    if (data.rotate % 360 != 0) source = BitmapUtils.rotateBitmap(source, data.rotate)
                    sourceBitmap = source
                    cropMode = if (data.isCropAll) CropMode.FULL else CropMode.SMART
                    points = if (data.isCropAll) BitmapUtils.getBitmapCorners(source)
                    else BitmapUtils.getCropPoints(source, false, data.points, true)
                    undoStack.clear()
                    savePoints()
                    onCropModeChange?.invoke(cropMode)
                }
                showFiltered(source)
            } catch (e: Throwable) {
                Log.e("SmartCropImageView", "loadData: ", e)
            } finally {
                setBusy(false)
            }
        }
    }

    /** The bitmap shown now (filtered, not cropped). */
    fun getBitmap(): Bitmap? = shownBitmap

    override fun setImageBitmap(bm: Bitmap?) {
        shownBitmap = bm
        super.setImageBitmap(bm)
    }

    fun setFilter(filter: ImageFilterModel) {
        if (!this::data.isInitialized) return
        data.imageFilter = filter.code
        refilter()
    }

    fun applyCustomFilter(filter: CustomFilter) {
        if (!this::data.isInitialized) return
        data.customFilter = filter
        data.imageFilter = ImageFilterModel.FilterCustom.code
        refilter()
    }

    private fun refilter() {
        val source = sourceBitmap ?: return
        cancelJob(filterJob)
        filterJob = launchInView {
            setBusy(true)
            try {
                showFiltered(source)
            } catch (e: Throwable) {
                Log.e("SmartCropImageView", "setFilter: ", e)
            } finally {
                setBusy(false)
            }
        }
    }

    private suspend fun showFiltered(source: Bitmap) {
        val copy = source.copy(Bitmap.Config.ARGB_8888, true)
        val filtered = withContext(Dispatchers.Default) { BitmapUtils.applyImageFilter(data, copy) }
        setImageBitmap(filtered)
    }

    fun toggleCropMode() {
        if (drawSuppressed) return
        setCropMode(if (cropMode == CropMode.SMART) CropMode.FULL else CropMode.SMART)
    }

    /** FULL takes the image corners, SMART the detected document (SmartCropper.scan). */
    fun setCropMode(mode: CropMode) {
        if (sourceBitmap == null) return
        cancelJob(cropJob)
        post { applyCropMode(mode) }
    }

    /** Cancels the rotate and crop jobs and launches setCropModeBlock in the view's lifecycle scope as cropJob. */
    fun applyCropMode(mode: CropMode) {
        cancelJob(rotateJob)
        cancelJob(cropJob)
        // Without a view-tree lifecycle owner, nothing is launched and cropJob is reset to null.
        cropJob = findViewTreeLifecycleOwner()?.lifecycleScope?.launch(block = setCropModeBlock(mode))
    }

    /** The work of setCropMode, launched by applyCropMode in the view's lifecycle scope as cropJob. */
    fun setCropModeBlock(mode: CropMode): suspend CoroutineScope.() -> Unit = {
        sourceBitmap?.let { source ->
            cropMode = mode
            pushUndo()
            points = if (mode == CropMode.FULL) BitmapUtils.getBitmapCorners(source)
            else withContext(Dispatchers.Default) { BitmapUtils.getCropPoints(source, false, emptyList(), true) }
            savePoints()
            onCropModeChange?.invoke(mode)
            invalidate()
        }
    }

    /** Puts the points back to the ones the current crop mode gives (the drag can be revoked). */
    fun cropGesture() {
        setCropMode(cropMode)
    }

    /** Undoes the last change of the corner points. */
    fun revoke() {
        val last = undoStack.removeLastOrNull() ?: return
        points = last
        savePoints()
        invalidate()
    }

    fun rotateClockwise() {
        rotate(90)
    }

    /** Rotates the page by degree (a multiple of 90, negative for counter-clockwise). */
    fun rotate(degree: Int = 90) {
        val source = sourceBitmap ?: return
        cancelJob(cropJob)
        cancelJob(loadJob)
        cancelJob(rotateJob)
        rotateJob = launchInView {
            setBusy(true)
            try {
                val turns = ((degree / 90) % 4 + 4) % 4
                val rotated = BitmapUtils.rotateBitmap(source, turns * 90)
                var p = points
                repeat(turns) { p = rotatePoints(p, source.width, source.height, it % 2 == 1) }
                undoStack.clear()
                sourceBitmap = rotated
                points = p
                data.rotate = ((data.rotate + turns * 90) % 360)
                savePoints()
                showFiltered(rotated)
            } catch (e: Throwable) {
                Log.e("SmartCropImageView", "rotate: ", e)
            } finally {
                setBusy(false)
            }
        }
    }

    /** One clockwise quarter turn of the points, keeping the top-left-first order. */
    private fun rotatePoints(p: Array<Point>, w: Int, h: Int, swapped: Boolean): Array<Point> {
        val height = if (swapped) w else h
        val turned = p.map { Point(height - it.y, it.x) }
        return arrayOf(turned[3], turned[0], turned[1], turned[2])
    }

    /**
     * Mirrors the page left to right. The page keeps the mirror: a mirrored copy of its rotated original, written to a
     * new JPEG in the media output folder, becomes its original (rotate 0); the file it had is left unchanged.
     */
    fun flip() {
        val source = sourceBitmap ?: return
        cancelJob(rotateJob)
        rotateJob = launchInView {
            val flipped = withContext(Dispatchers.Default) {
                Bitmap.createBitmap(source, 0, 0, source.width, source.height,
                    Matrix().apply { preScale(-1f, 1f) }, true)
            }
            data.originalFile = withContext(Dispatchers.IO) {
                val full = BitmapUtils.rotateBitmap(BitmapUtils.getBitmapFromPath(data.originalFile), data.rotate)
                FileUtils.saveBitmapAsJpeg(Bitmap.createBitmap(full, 0, 0, full.width, full.height,
                    Matrix().apply { preScale(-1f, 1f) }, true), File(FileUtils.getMediaOutput(), "${UUID.randomUUID()}.jpg").absolutePath)
            }
            data.rotate = 0
            val m = points.map { Point(source.width - it.x, it.y) }
            undoStack.clear()
            sourceBitmap = flipped
            if (m.size == 4) points = arrayOf(m[1], m[0], m[3], m[2])
            savePoints()
            showFiltered(flipped)
        }
    }

    /** The page cut out along the four points (SmartCropper.crop) from the shown bitmap. */
    fun getCroppedBitmap(): Bitmap? {
        val bitmap = shownBitmap ?: return null
        if (points.size != 4) return bitmap
        return SmartCropper.crop(bitmap, points)
    }

    /** Fits the image into the view's current (half-screen) size again. */
    fun halfScreen() {
        val bitmap = shownBitmap ?: return
        super.setImageBitmap(bitmap)
        requestLayout()
        invalidate()
    }

    fun cancelJob(job: Job?) {
        job?.cancel()
    }

    /** In the view's lifecycle scope; a view not yet in a window (set up in its fragment's onCreateView) starts once attached. */
    private fun launchInView(block: suspend CoroutineScope.() -> Unit): Job? =
        findViewTreeLifecycleOwner()?.lifecycleScope?.launch(block = block)
            ?: Job().also { pending -> doOnAttach { it.findViewTreeLifecycleOwner()?.lifecycleScope?.launch(pending, block = block) } }

    private fun setBusy(busy: Boolean) {
        onLoading?.invoke(busy)
    }

    private fun pushUndo() {
        if (points.size == 4) undoStack.addLast(Array(4) { Point(points[it]) })
    }

    /** Writes the crop state into the page: points as fractions of the bitmap size. */
    private fun savePoints() {
        val source = sourceBitmap ?: return
        if (!this::data.isInitialized) return
        data.isCropAll = cropMode == CropMode.FULL
        data.points = ArrayList(points.map {
            PointF(it.x.toFloat() / source.width, it.y.toFloat() / source.height)
        })
    }

    private fun viewPoints(): FloatArray? {
        if (points.size != 4 || drawable == null) return null
        val pts = FloatArray(8)
        points.forEachIndexed { i, p -> pts[i * 2] = p.x.toFloat(); pts[i * 2 + 1] = p.y.toFloat() }
        val source = sourceBitmap ?: return null
        // The shown bitmap has the source's size, so imageMatrix maps source pixels to the view.
        val m = Matrix(imageMatrix)
        if (drawable.intrinsicWidth != source.width && source.width > 0) {
            val s = drawable.intrinsicWidth.toFloat() / source.width
            m.preScale(s, s)
        }
        m.mapPoints(pts)
        for (i in 0 until 4) {
            pts[i * 2] = pts[i * 2] + paddingLeft.toFloat()
            pts[i * 2 + 1] = pts[i * 2 + 1] + paddingTop.toFloat()
        }
        return pts
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (drawSuppressed) return
        val pts = viewPoints() ?: return
        val path = Path().apply {
            moveTo(pts[0], pts[1])
            for (i in 1 until 4) lineTo(pts[i * 2], pts[i * 2 + 1])
            close()
        }
        canvas.drawPath(path, linePaint)
        for (i in 0 until 4) {
            canvas.drawCircle(pts[i * 2], pts[i * 2 + 1], pointRadius, pointPaint)
            canvas.drawCircle(pts[i * 2], pts[i * 2 + 1], pointRadius, pointStrokePaint)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (drawSuppressed || loading) return false
        val pts = viewPoints() ?: return super.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                dragIndex = (0 until 4).minByOrNull {
                    Math.hypot((pts[it * 2] - event.x).toDouble(), (pts[it * 2 + 1] - event.y).toDouble())
                }?.takeIf {
                    Math.hypot((pts[it * 2] - event.x).toDouble(), (pts[it * 2 + 1] - event.y).toDouble()) <= touchRadius
                } ?: -1
                // Only a corner taken reports the touch (the host locks its paging then): elsewhere a finger turns the page.
                if (dragIndex >= 0) { pushUndo(); onTouchDown?.invoke() }
                return true
            }
            MotionEvent.ACTION_MOVE -> {
                if (dragIndex >= 0) {
                    val source = sourceBitmap ?: return true
                    val inverse = Matrix()
                    val m = Matrix(imageMatrix)
                    if (drawable.intrinsicWidth != source.width && source.width > 0) {
                        val s = drawable.intrinsicWidth.toFloat() / source.width
                        m.preScale(s, s)
                    }
                    m.invert(inverse)
                    val p = floatArrayOf(event.x - paddingLeft, event.y - paddingTop)
                    inverse.mapPoints(p)
                    points[dragIndex] = Point(
                        p[0].toInt().coerceIn(0, source.width),
                        p[1].toInt().coerceIn(0, source.height)
                    )
                    invalidate()
                }
                return true
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (dragIndex >= 0) {
                    if (cropMode == CropMode.FULL) {
                        cropMode = CropMode.SMART
                        onCropModeChange?.invoke(cropMode)
                    }
                    savePoints()
                    dragIndex = -1
                }
                onTouchUp?.invoke()
                return true
            }
        }
        return super.onTouchEvent(event)
    }

    companion object {
        /** The least distance, in bitmap pixels, kept between neighbouring corner points. */
        const val DEFAULT_PADDING = 50

        /** The short side the original is decoded at, at most. */
        private const val MAX_SIZE = 1080
    }
}
