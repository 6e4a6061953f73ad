/*
 * Composes a two-layer picture on a 1080-px-wide canvas. The first drawable is stretched to fill
 * the whole canvas. The second is scaled to a 3:4 box with 45-px side margins and centred
 * vertically over it. The result is saved as a JPEG to tempPath, and the path is returned.
 */
package com.zaltevio.recognize.model.local

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import app.base.appContext
import com.zaltevio.recognize.R
import com.zaltevio.recognize.utils.FileUtils

suspend fun getEraseDemoImagePath(is3to4:Boolean,tempPath: String):String{
    // ratio is height over width, so 3:4 gives a 1440-px-tall canvas and otherwise the canvas is
    // 1920 px tall.
    val ratio = if (is3to4) (4/3f) else (16/9f)
    val width = 1080f
    val height = width*ratio
    BitmapFactory.decodeResource(appContext.resources,R.drawable.ygzxdjz).run {
        val bitmap = Bitmap.createBitmap(width.toInt(),height.toInt(),Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        val matrix = Matrix().apply {
            setScale(width/this@run.width,height/this@run.height)
        }
        canvas.drawBitmap(this,matrix,null)
        bitmap
    }.also {
        BitmapFactory.decodeResource(appContext.resources,R.drawable.yg_full_size_demo)
            .run {
                // The local width and height shadow the bitmap's own, so the box is 990 by 1320
                // and its y offset is 60 or 300.
                val settingWidth = width-45*2
                val settingHeight = 4*settingWidth/3f

                val matrix = Matrix().apply {
                    setScale(settingWidth/this@run.width,settingHeight/this@run.height)
                    postTranslate(45f,0.5f*(height-settingHeight))
                }
                val canvas = Canvas(it)
                canvas.drawBitmap(this,matrix,null)
            }

        FileUtils.saveBitmapAsJpeg(it,tempPath)
    }
    return  tempPath
}
