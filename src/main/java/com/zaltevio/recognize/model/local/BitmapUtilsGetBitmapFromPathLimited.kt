/*
 * Loads an image through Glide, scaling non-camera images of 1e7 or more pixels down to about 1e7
 * pixels while keeping the aspect ratio.
 */
package com.zaltevio.recognize.model.local

import app.util.FontUtils as AppContext

import android.graphics.Bitmap
import android.util.Size

import com.bumptech.glide.Glide

import kotlin.math.sqrt

// 非相机拍摄的图片像素数超过一千万时按比例缩小
suspend fun getBitmapFromPath(path: String): Bitmap {
    val size = BitmapUtils.getImageSizeWithOrientation(path)

    val ww = size.width
    val hh = size.height
    // Exactly 1e7 pixels takes this branch but keeps its full size.
    if (!path.contains(BitmapUtils.cameraPath.value) && ww * hh >= 10000000) {
        val sizeRes = if (ww * hh > 10000000) {
            // For example, 5000x4000 is 2e7 pixels, so the ratio is sqrt(0.5) ≈ 0.707, giving
            // 3535x2828.
            val tatio = sqrt(1e7 / (ww * hh))
            Size((ww * tatio).toInt(), (hh * tatio).toInt())
        } else {
            Size(ww, hh)
        }

        return with(
            Glide.with(AppContext.appContext).asBitmap().load(path)
                .submit(sizeRes.width, sizeRes.height)
        ) { get() }
    } else {

        // submit() with no size loads the image at its original dimensions.
        return with(
            Glide.with(AppContext.appContext).asBitmap().load(path)
                .submit()
        ) { get() }

    }
}
