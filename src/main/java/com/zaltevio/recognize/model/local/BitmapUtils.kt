package com.zaltevio.recognize.model.local

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Point
import android.graphics.PointF
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.media.ExifInterface
import android.util.Size
import com.solnero.dockitlib.model.ImageFilterModel
import com.zaltevio.recognize.model.bean.RCOcrResultBean
import com.zaltevio.recognize.utils.FileUtils
import me.pqpo.smartcropperlib.ImageFilter

/**
 * Bitmap helpers. Several live in this package as top-level functions; the object gathers them
 * under the name the callers use.
 */
object BitmapUtils {
    /** The object itself, as some callers reach it. */
    val Instance: BitmapUtils get() = this

    /** Folder of the app's own camera shots: these are loaded at full size. */
    val cameraPath: Lazy<String> = lazy { FileUtils.getOcrCameraDir().absolutePath }

    /**
     * Width and height of the image file as it is shown: swapped when its EXIF orientation turns
     * it by 90 or 270 degrees. (0, 0) when the file cannot be read.
     */
    fun getImageSizeWithOrientation(path: String): Size {
        val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(path, options)
        val width = maxOf(options.outWidth, 0)
        val height = maxOf(options.outHeight, 0)
        val orientation = try {
            ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)
        } catch (e: Exception) {
            ExifInterface.ORIENTATION_NORMAL
        }
        return when (orientation) {
            ExifInterface.ORIENTATION_ROTATE_90, ExifInterface.ORIENTATION_ROTATE_270,
            ExifInterface.ORIENTATION_TRANSPOSE, ExifInterface.ORIENTATION_TRANSVERSE -> Size(height, width)
            else -> Size(width, height)
        }
    }

    suspend fun getBitmapFromPath(path: String, width: Int, height: Int): Bitmap =
        com.zaltevio.recognize.model.local.getBitmapFromPath(path, width, height)

    /** The image at full size, or scaled to about ten million pixels when not a camera shot. */
    suspend fun getBitmapFromPath(path: String): Bitmap =
        com.zaltevio.recognize.model.local.getBitmapFromPath(path)

    suspend fun getCompressBitmapFromPath(path: String, max: Int): Bitmap =
        com.zaltevio.recognize.model.local.getCompressBitmapFromPath(path, max)

    /** The bounds of the image file, decoded without its pixels. */
    fun getImageOptions(path: String): BitmapFactory.Options =
        BitmapFactory.Options().apply {
            inJustDecodeBounds = true
            BitmapFactory.decodeFile(path, this)
        }

    /** The file decoded at full size. */
    fun decodeBitmap(path: String): Bitmap = BitmapFactory.decodeFile(path)

    /** The four corners of the whole bitmap: top-left, top-right, bottom-right, bottom-left. */
    fun getBitmapCorners(bitmap: Bitmap): Array<Point> = arrayOf(
        Point(0, 0), Point(bitmap.width, 0), Point(bitmap.width, bitmap.height), Point(0, bitmap.height)
    )

    /** Moves the point inside the bitmap. */
    fun clampPoint(bitmap: Bitmap, point: Point) {
        point.x = point.x.coerceIn(0, bitmap.width)
        point.y = point.y.coerceIn(0, bitmap.height)
    }

    /**
     * The crop corners of the bitmap: the whole bitmap when isCropAll, the given relative points
     * when there are four, else the detected document edges.
     */
    suspend fun detectCropPoints(bitmap: Bitmap, isCropAll: Boolean, points: List<PointF>, fix: Boolean = false): Array<Point> =
        com.zaltevio.recognize.model.local.getCropPoints(bitmap, isCropAll, points, fix)

    suspend fun getCropPoints(bitmap: Bitmap, isCropAll: Boolean, points: List<PointF>, fix: Boolean = false): Array<Point> =
        com.zaltevio.recognize.model.local.getCropPoints(bitmap, isCropAll, points, fix)

    suspend fun detectCorners(bitmap: Bitmap, isCropAll: Boolean, points: List<PointF>): Array<Point> =
        com.zaltevio.recognize.model.local.getCropPoints(bitmap, isCropAll, points, false)

    suspend fun mapCornersToPoints(bitmap: Bitmap, isCropAll: Boolean, corners: List<PointF>): Array<Point> =
        com.zaltevio.recognize.model.local.getCropPoints(bitmap, isCropAll, corners, false)

    suspend fun cropBitmap(bitmap: Bitmap, points: Array<Point>): Bitmap =
        com.zaltevio.recognize.model.local.cropBitmap(bitmap, points)

    fun scaleWithMaxWidthAndHeight(bitmap: Bitmap, maxWidth: Int, maxHeight: Int): Bitmap? =
        com.zaltevio.recognize.model.local.scaleWithMaxWidthAndHeight(bitmap, maxWidth, maxHeight)

    suspend fun getBitmapFromBase64(data: String): Bitmap? =
        com.zaltevio.recognize.model.local.getBitmapFromBase64(data)

    suspend fun getMaxCompressBitmapFromPath(path: String): Bitmap =
        com.zaltevio.recognize.model.local.getMaxCompressBitmapFromPath(path)

    suspend fun getImageCodeBitmapFromString(data: String): Bitmap? =
        com.zaltevio.recognize.model.local.getImageCodeBitmapFromString(data)

    /**
     * The matrix that draws the bitmap into a width x height area: stretched to fill it when
     * fill is true, else scaled to fit and centred.
     */
    fun createMatrix(bitmap: Bitmap, width: Int, height: Int, fill: Boolean): Matrix {
        val matrix = Matrix()
        val sx = width.toFloat() / bitmap.width
        val sy = height.toFloat() / bitmap.height
        if (fill) {
            matrix.postScale(sx, sy)
        } else {
            val scale = minOf(sx, sy)
            matrix.postScale(scale, scale)
            matrix.postTranslate((width - bitmap.width * scale) / 2f, (height - bitmap.height * scale) / 2f)
        }
        return matrix
    }

    /** A copy with corners rounded by radius pixels, or null when the bitmap cannot be made. */
    fun getRoundedCornerBitmap(bitmap: Bitmap, radius: Float): Bitmap? = try {
        val output = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(output)
        val paint = Paint().apply { isAntiAlias = true }
        val rect = Rect(0, 0, bitmap.width, bitmap.height)
        canvas.drawRoundRect(RectF(rect), radius, radius, paint)
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        canvas.drawBitmap(bitmap, rect, rect, paint)
        output
    } catch (e: Throwable) {
        null
    }

    /**
     * The page's image filter (its ImageFilterModel code) applied to the bitmap with the document
     * filters (Save-ink with the black-and-white filter, as the filter previews do). Original, and
     * Custom (whose adjustments the filter screen renders itself), leave the bitmap as it is, and
     * so does a filter that fails.
     */
    fun applyImageFilter(bean: RCOcrResultBean, bitmap: Bitmap): Bitmap {
        val model = ImageFilterModel.fromCode(bean.imageFilter)
        if (model == ImageFilterModel.FilterOriginal || model == ImageFilterModel.FilterCustom) return bitmap
        val filter = ImageFilter(bitmap)
        return try {
            filter.process(if (model.code == 6) 4 else model.code, model.params) ?: bitmap
        } finally {
            filter.release()
        }
    }

    /** Rotates by degrees clockwise (callers pass the bitmap first). */
    suspend fun rotateBitmap(bitmap: Bitmap, degrees: Int): Bitmap =
        com.zaltevio.recognize.model.local.rotateBitmap(degrees, bitmap)
}
