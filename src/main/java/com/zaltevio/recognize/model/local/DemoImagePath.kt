/*
 * Decodes a drawable resource, writes it as a JPEG to tempPath and returns that same path.
 */
package com.zaltevio.recognize.model.local

import android.graphics.BitmapFactory
import androidx.annotation.DrawableRes
import app.base.appContext
import com.zaltevio.recognize.utils.FileUtils

suspend fun getDemoImagePath(@DrawableRes resId: Int, tempPath:String):String{
    BitmapFactory.decodeResource(appContext.resources,resId).apply {
        FileUtils.saveBitmapAsJpeg(this,tempPath)
    }
    return tempPath
}
