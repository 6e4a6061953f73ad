/*
 * Stand-in for the vendor on-device counting SDK com.bravotra.scancounter (a native detection model,
 * not served). No detector runs here: a run answers from the picture it gets, one mark per separate
 * dark blob (the gray image thresholded, its 4-connected dark components counted), each mark the
 * blob's bounding box (so its centre and size are the blob's).
 */
package com.bravotra.scancounter

import android.graphics.Bitmap
import com.bravotra.scancounter.bean.Result

object ScanCounter {

    /** Told when a counting run starts and ends (results: the counted objects, or null). */
    interface OnScanListener {
        fun onStart()

        fun onEnd(results: ArrayList<Result>?)
    }

    /** Gray level (0-255) below which a pixel is dark. */
    private const val DARK = 128

    /** Blobs smaller than this many pixels are noise. */
    private const val MIN_PIXELS = 4

    @Volatile
    var initialized = false
        private set

    @JvmStatic
    fun initialize() {
        initialized = true
    }

    /** Loads the model file at [modelPath]; any path does, as the stand-in needs no model file. */
    @JvmStatic
    fun loadModel(modelPath: String?): Boolean = true

    /** Counts the dark blobs in [bitmap]; every mark gets the score 1 (above any [minScore]). */
    @JvmStatic
    fun runModel(bitmap: Bitmap?, minScore: Float, listener: OnScanListener?) {
        listener?.onStart()
        listener?.onEnd(if (bitmap == null) null else countBlobs(bitmap))
    }

    @JvmStatic
    fun countBlobs(bitmap: Bitmap): ArrayList<Result> {
        val w = bitmap.width
        val h = bitmap.height
        val pixels = IntArray(w * h)
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h)
        val dark = BooleanArray(w * h) {
            val c = pixels[it]
            val gray = (((c shr 16) and 0xff) * 299 + ((c shr 8) and 0xff) * 587 + (c and 0xff) * 114) / 1000
            (c ushr 24) > 0 && gray < DARK
        }
        val seen = BooleanArray(w * h)
        val stack = IntArray(w * h)
        val results = arrayListOf<Result>()
        for (start in 0 until w * h) {
            if (!dark[start] || seen[start]) continue
            var top = 0
            stack[top++] = start
            seen[start] = true
            var minX = w; var minY = h; var maxX = -1; var maxY = -1; var count = 0
            while (top > 0) {
                val p = stack[--top]
                val x = p % w
                val y = p / w
                count++
                if (x < minX) minX = x
                if (x > maxX) maxX = x
                if (y < minY) minY = y
                if (y > maxY) maxY = y
                if (x > 0 && dark[p - 1] && !seen[p - 1]) { seen[p - 1] = true; stack[top++] = p - 1 }
                if (x < w - 1 && dark[p + 1] && !seen[p + 1]) { seen[p + 1] = true; stack[top++] = p + 1 }
                if (y > 0 && dark[p - w] && !seen[p - w]) { seen[p - w] = true; stack[top++] = p - w }
                if (y < h - 1 && dark[p + w] && !seen[p + w]) { seen[p + w] = true; stack[top++] = p + w }
            }
            if (count < MIN_PIXELS) continue
            results.add(Result().apply {
                left = minX.toFloat()
                this.top = minY.toFloat()
                right = (maxX + 1).toFloat()
                bottom = (maxY + 1).toFloat()
                score = 1f
            })
        }
        return results
    }
}
