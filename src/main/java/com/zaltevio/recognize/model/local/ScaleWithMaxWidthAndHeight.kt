/*
 * Shrinks a bitmap to fit within maxWidth by maxHeight, keeping its aspect ratio. It does this by
 * re-encoding the bitmap as JPEG and decoding it with a sample size plus density scaling. Bitmaps
 * that already fit are returned unchanged.
 */
package com.zaltevio.recognize.model.local

import android.graphics.Bitmap
import android.graphics.BitmapFactory

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream

/**
 * 将图片处理成指定的size
 */
fun scaleWithMaxWidthAndHeight(bitmap: Bitmap, maxWidth: Int, maxHeight: Int): Bitmap? {

    val imageWidth = bitmap.width.toFloat()
    val imageHeight = bitmap.height.toFloat()

    val rate =
        if (imageWidth / maxWidth > imageHeight / maxHeight)
            imageWidth / maxWidth
        else
            imageHeight / maxHeight

    if (rate < 1) return bitmap

    val w = (imageWidth / rate).toInt()
    // Example: 4000x3000 into 1000x1000 gives rate 4, imageRate 2 and be 2. Sampling then decodes
    // 2000px wide, and the density ratio 2000/4000 brings the result to 1000px.
    val imageRate = if (rate >= 4) (rate / 2).toInt() else 1

    val be = Math.pow(
        2.0,
        Math.log(imageRate.toDouble()) / Math.log(2.0)
    ).toInt()
    val opts = BitmapFactory.Options()
    opts.inSampleSize = be
    opts.inScaled = true
    opts.inDensity = imageWidth.toInt()
    opts.inTargetDensity = w * be

    val baos = ByteArrayOutputStream()
    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos)
    baos.flush()
    baos.close()
    val isBm = ByteArrayInputStream(baos.toByteArray())
    val scaledBitmap = BitmapFactory.decodeStream(isBm, null, opts)
    return scaledBitmap
}
