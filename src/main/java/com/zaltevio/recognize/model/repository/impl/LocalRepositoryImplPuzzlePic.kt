/*
 * Stitches the images of a record's OCR results into one tall image, saves it and returns the
 * saved path. Each result supplies its crop file, or its original file when the crop path is
 * empty, and files that fail to decode are skipped. Images are stacked top to bottom in result
 * order, and any image whose width differs from the stack is scaled to that width.
 */
package com.zaltevio.recognize.model.repository.impl

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.text.TextUtils
import com.zaltevio.recognize.model.bean.RCOcrRecordBean
import com.zaltevio.recognize.utils.FileUtils

internal fun LocalRepositoryImpl.puzzlePic(recordBean: RCOcrRecordBean): String {
    val list = mutableListOf<Bitmap>()
    recordBean.ocrResult.forEach {
        val bitmap = if (TextUtils.isEmpty(it.cropFile)) {
            BitmapFactory.decodeFile(it.originalFile)
        } else {
            BitmapFactory.decodeFile(it.cropFile)
        }
        if (bitmap != null) list.add(bitmap)
    }
    var newBitmap = list[0]
    for (i in 1 until list.size) {
        if (list[i].width != newBitmap.width) {
            // Scale the next image to the current width, keeping its aspect ratio
            val newHeight = list[i].height * newBitmap.width / list[i].width
            val bitmap2: Bitmap =
                Bitmap.createBitmap(newBitmap.width, newBitmap.height + newHeight, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap2)
            val matrix = Matrix()
            val scaleWidth: Float = newBitmap.width * 1f / list[i].width
            val scaleHeight: Float = newHeight * 1f / list[i].height
            matrix.postScale(scaleWidth, scaleHeight)
            val bitmap3 = Bitmap.createBitmap(list[i], 0, 0, list[i].width, list[i].height, matrix, true)
            canvas.drawBitmap(newBitmap, 0f, 0f, null)
            // Drawn at the old stack height so the image sits directly below the ones already
            // placed.
            canvas.drawBitmap(bitmap3, 0f, newBitmap.height.toFloat(), null)
            newBitmap = bitmap2
        } else {
            val bitmap2: Bitmap =
                Bitmap.createBitmap(newBitmap.width, newBitmap.height + list[i].height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap2)
            canvas.drawBitmap(newBitmap, 0f, 0f, null)
            canvas.drawBitmap(list[i], 0f, newBitmap.height.toFloat(), null)
            newBitmap = bitmap2
        }
        // Once copied into the new stack, this input is no longer needed.
        list[i].recycle()
    }
    return FileUtils.saveBitmap(newBitmap)!!
}
