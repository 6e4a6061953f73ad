/*
 * Returns a new filtered bitmap rotated by degree; the width and height swap for 90 or 270.
 */
package com.zaltevio.recognize.model.local

import android.graphics.Bitmap
import android.graphics.Matrix

suspend fun rotateBitmap(degree:Int,bitmap: Bitmap):Bitmap{
    val matrix = Matrix().apply {
        postRotate(degree.toFloat())
    }
    return  Bitmap.createBitmap(bitmap,0,0,bitmap.width,bitmap.height,matrix,true)
}
