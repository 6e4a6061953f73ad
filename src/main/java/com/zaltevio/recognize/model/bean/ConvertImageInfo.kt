/*
 * Reads an image's pixel dimensions and file size once at construction, then keeps target
 * dimensions that follow a scale factor beside a quality setting. If loading fails, the trace is
 * printed and every size stays zero.
 */
package com.zaltevio.recognize.model.bean

import imaging.ImageResizer
import java.io.File
import magick.ImageInfo
import magick.MagickImage

class ConvertImageInfo(val path: String? = null) {
    var width: Int = 0
    var height: Int = 0
    var targetWidth: Int = 0
    var targetHeight: Int = 0
    var length: Long = 0                // in Kb
    var quality: Int = 100
    var scale: Float = 1.0f
        set(value) {
            field = value
            // Target values truncate toward zero, e.g. width 1000 and height 600 with scale 0.5
            // give 500 by 300.
            targetWidth = (width * value).toInt()
            targetHeight = (height * value).toInt()
        }

    init {
        // With a null path nothing is read, so all sizes remain zero.
        if (path != null) {
            try {
                // initializes ImageResizer before ImageMagick is called
                ImageResizer.InstanceHolder.INSTANCE
                // 获取原图数据
                val imageInfo = ImageInfo(path)
                val dimension = MagickImage(imageInfo).dimension
                width = dimension.width.toInt()
                height = dimension.height.toInt()
                // Targets start equal to the original size until a scale is assigned.
                targetWidth = width
                targetHeight = height
                // Integer division rounds down, so files under 1024 bytes report 0.
                length = File(path).length() / 1024  // in Kb
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun toString(): String {
        return "ConvertImageInfo(path=$path, width=$width, height=$height, targetWidth=$targetWidth," +
                " targetHeight=$targetHeight, length=$length, quality=$quality, scale=$scale)"
    }
}
