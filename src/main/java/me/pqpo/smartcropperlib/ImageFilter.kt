/*
 * Wraps a native image filter handle created from the source bitmap. The constructor obtains the
 * handle, and each filter method packs its parameters into a DoubleArray and calls process, which
 * renders into a fresh bitmap and stores it as dstBitmap. Call release when filtering is done to
 * free the handle.
 */
package me.pqpo.smartcropperlib

import android.graphics.Bitmap
import android.util.Log

class ImageFilter(var srcBitmap: Bitmap, var dstBitmap: Bitmap? = null) {

    companion object {
        private const val TAG = "ImageFilter"

        const val FILTER_TYPE_ENHANCE = 1
        const val FILTER_TYPE_BRIGHTNESS = 2
        const val FILTER_TYPE_GRAY = 3
        const val FILTER_TYPE_BLACK_WHITE = 4
        const val FILTER_TYPE_SHARPEN = 5
        const val FILTER_TYPE_BLACK_WHITE_ = 6
    }

    // Native filter handle, -1 when creation failed
    private var ptr: Long = -1

    init {
        try {
            // Any Throwable from native creation is logged and swallowed, so construction never
            // fails and ptr keeps -1.
            ptr = SmartCropper.createImageFilter(srcBitmap)
        } catch (er: Throwable) {
            Log.e(TAG, "createImageFilter error!", er)
        }
    }

    fun blackWhite(param1: Double = 40.0, param2: Double = 10.0, param3: Double = 0.3): Bitmap? {
        // 黑白效果
        return process(FILTER_TYPE_BLACK_WHITE,
            doubleArrayOf(
                param1,
                param2,
                param3
            )
        )
    }

    fun brightness(value: Double = 30.0): Bitmap? {
        // 亮度
        return process(FILTER_TYPE_BRIGHTNESS, doubleArrayOf(value))
    }

    fun enhanceLight(param1: Double = 40.0, param2: Double = 10.0, param3: Double = 0.3): Bitmap? {
        // 亮度强化
        return process(FILTER_TYPE_ENHANCE, doubleArrayOf(param1,
            param2,
            param3))
    }

    fun gray(): Bitmap? {
        // 灰度
        return process(FILTER_TYPE_GRAY, doubleArrayOf())
    }

    fun process(filterType: Int, args: DoubleArray): Bitmap? {
        // A new bitmap with the source's width, height and config is allocated on every call, so
        // earlier results are never overwritten.
        val resultBitmap = Bitmap.createBitmap(srcBitmap.width, srcBitmap.height, srcBitmap.config)
        try {
            SmartCropper.processImageFilter(ptr, filterType, resultBitmap, args)
        } catch (er: Throwable) {
            Log.e(TAG, "process error!", er)
            // On failure dstBitmap keeps its previous value.
            return null
        }
        dstBitmap = resultBitmap
        return resultBitmap
    }

    fun release() {
        // Skipped when creation failed, since there is then no handle to free.
        if (ptr != -1L) {
            SmartCropper.releaseImageFilter(ptr)
        }
    }

    fun sharpen(param1: Double = 0.6, param2: Double = 30.0): Bitmap? {
        // 锐化
        return process(FILTER_TYPE_SHARPEN, doubleArrayOf(param1, param2))
    }



}
