/*
 * Decodes the Base64 text between the first and second comma, as in a data URI, into a Bitmap.
 */
package com.zaltevio.recognize.model.local

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64

suspend fun getImageCodeBitmapFromString(data:String): Bitmap? {
    val bytes = Base64.decode(data.split(",").get(1) , Base64.DEFAULT)
    return BitmapFactory.decodeByteArray(bytes,0,bytes.size)
}
