/*
 * Draws a view into a new ARGB_8888 bitmap of the view's current size, painting its background or
 * white first.
 */
package com.zaltevio.recognize.model.local

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.View

/**
 * 传入view 返回bitmap
 *
 * @param v view
 * @return bitmap
 */
suspend fun getBitmapFromView(v: View): Bitmap? {
    val returnedBitmap: Bitmap? = try {
        // createBitmap throws when width or height is zero, for example before layout, and the
        // catch turns that into null.
        val b = Bitmap.createBitmap(v.width, v.height, Bitmap.Config.ARGB_8888)
        val c = Canvas(b)
        v.layout(v.left, v.top, v.right, v.bottom)
        val bgDrawable = v.background
        if (bgDrawable != null) {
            bgDrawable.draw(c)
        } else {
            // Without a background drawable, the canvas is filled with white.
            c.drawColor(Color.WHITE)
        }
        v.draw(c)
        b
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }

    return returnedBitmap

}
