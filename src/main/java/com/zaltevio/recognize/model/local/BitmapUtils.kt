package com.zaltevio.recognize.model.local

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.ExifInterface
import android.util.Size
import com.zaltevio.recognize.utils.FileUtils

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

    /** Rotates by degrees clockwise (callers pass the bitmap first). */
    suspend fun rotateBitmap(bitmap: Bitmap, degrees: Int): Bitmap =
        com.zaltevio.recognize.model.local.rotateBitmap(degrees, bitmap)
}
