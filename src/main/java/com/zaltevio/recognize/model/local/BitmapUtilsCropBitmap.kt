/*
 * Crops the bitmap to the area given by the points, using SmartCropper.
 */
package com.zaltevio.recognize.model.local

import android.graphics.Bitmap
import android.graphics.Point

import me.pqpo.smartcropperlib.SmartCropper

/**
 * 裁剪图片，裁剪失败时返回源图片的副本
 * @param bitmap 源图片
 * @param points 坐标点
 */
suspend fun cropBitmap(bitmap: Bitmap, points: Array<Point>): Bitmap {
    return  try {
        SmartCropper.crop(bitmap, points)
    } catch (e: java.lang.Exception) {
        // If cropping throws, the caller gets a mutable ARGB_8888 copy of the source instead of an
        // exception.
        bitmap.copy(Bitmap.Config.ARGB_8888, true)
    }
}
