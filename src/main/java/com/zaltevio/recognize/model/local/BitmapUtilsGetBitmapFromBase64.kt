/*
 * Decodes a Base64 string into a bitmap.
 */
package com.zaltevio.recognize.model.local

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64

// Base64 字符串转换为Bitmap
suspend fun getBitmapFromBase64(data: String): Bitmap? {
    val imageBytes = Base64.decode(data, Base64.DEFAULT)
    // Returns null when the bytes are not a decodable image, while malformed Base64 throws from
    // decode.
    return BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.size)
}
