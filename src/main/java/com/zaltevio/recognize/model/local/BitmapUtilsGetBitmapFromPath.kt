/*
 * Loads the image at path through Glide, sized to width by height.
 */
package com.zaltevio.recognize.model.local

import app.util.FontUtils as AppContext

import android.graphics.Bitmap

import com.bumptech.glide.Glide

suspend fun getBitmapFromPath(path: String, width: Int, height: Int): Bitmap {
    // get() waits for Glide to finish the request, and load failures are thrown from it.
    return with(
        Glide.with(AppContext.appContext).asBitmap().load(path)
            .submit(width, height)
    ) { get() }
}
