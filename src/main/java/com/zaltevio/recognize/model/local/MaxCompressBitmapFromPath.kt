/*
 * Loads an image file through Glide with its longer side capped at 4000 px and the aspect ratio
 * kept.
 */
package com.zaltevio.recognize.model.local

import android.graphics.Bitmap
import app.base.appContext
import com.bumptech.glide.Glide
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun getMaxCompressBitmapFromPath(path: String): Bitmap {
    val maxPixel = 4000
    val size = BitmapUtils.getImageSizeWithOrientation(path)
    val width = size.width
    val height = size.height
    // Integer arithmetic: 8000x6000 becomes 4000x3000, and 3000x5000 becomes 2400x4000; a square
    // image uses the height branch.
    val (targetWidth,targetHeight) = if (width > height){
        if (width > maxPixel){
            (maxPixel to height*maxPixel/width)
        }else width to height
    }else{
        if (height>maxPixel){
            Pair(width*maxPixel/height,maxPixel)
        }else width to height
    }
    // get() blocks until Glide finishes loading and refuses the main thread: it waits on the IO dispatcher.
    return withContext(Dispatchers.IO) {
        Glide.with(appContext).asBitmap().load(path).submit(targetWidth,targetHeight).get()
    }
}
