/*
 * Decodes the file with the given inJustDecodeBounds and returns the filled-in options.
 */
package com.zaltevio.recognize.model.local

import android.graphics.BitmapFactory

/**
 * 获取bitmap options
 * @param inJustDecodeBounds 赋给 options.inJustDecodeBounds 的值
 */

suspend fun getBitmapOptions(inJustDecodeBounds: Boolean, path: String): BitmapFactory.Options {
    val options = BitmapFactory.Options()
    options.inJustDecodeBounds = inJustDecodeBounds
    // The decoded bitmap is dropped, and with true only fields such as outWidth and outHeight are
    // set.
    BitmapFactory.decodeFile(path, options)
    return options
}
