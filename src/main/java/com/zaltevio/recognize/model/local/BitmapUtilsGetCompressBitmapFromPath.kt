package com.zaltevio.recognize.model.local

import app.util.FontUtils as AppContext

import android.graphics.Bitmap
import android.util.Size

import com.bumptech.glide.Glide
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// 短边超过 max 时按比例缩小到 max
suspend fun getCompressBitmapFromPath(path: String, max: Int): Bitmap {
    val size = BitmapUtils.getImageSizeWithOrientation(path)

    val ww = size.width
    val hh = size.height

    // Caps the short side at max and scales the long side by integer division, e.g. 4000x3000 with
    // max 1080 gives 1440x1080.
    val sizeRes = if (ww > hh) {
        if (hh > max) Size(
            ww * max / hh,
            max
        ) else Size(ww, hh)
    } else {
        if (ww > max) Size(
            max,
            hh * max / ww
        ) else Size(ww, hh)
    }

    // Glide's get() blocks and refuses the main thread: it waits on the IO dispatcher.
    return withContext(Dispatchers.IO) {
        Glide.with(AppContext.appContext).asBitmap().load(path)
            .submit(sizeRes.width, sizeRes.height).get()
    }
}
