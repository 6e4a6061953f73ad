/*
 * Builds an A4-sized white page from one image, or from two images stacked vertically with rounded
 * corners, and saves it onto a4Image. The page can also be saved a second time with a tiled,
 * rotated text watermark. Old files are deleted first. The watermarked file goes to imagePath and
 * the plain page to imagePathNoMask. If no watermarked file was produced, imagePath falls back to
 * the plain path.
 */
package com.zaltevio.recognize.model.local

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.text.TextUtils

import com.zaltevio.recognize.model.bean.RCA4Image
import com.zaltevio.recognize.utils.FileUtils
import ui.helper.DisplayUtils

/**
 * 存放切割后的A4图片
 */
fun saveA4Bitmap(
    a4Width: Int,
    a4Height: Int,
    path1: String?,
    path: String,
    width: Int,
    height: Int,
    a4Image: RCA4Image
) {
    //创建A4格式
    val tempA4 = Bitmap.createBitmap(a4Width, a4Height, Bitmap.Config.ARGB_8888)
    val tempA4Canvas = Canvas(tempA4)
    tempA4Canvas.drawColor(Color.WHITE)
    val paint = Paint()
    var tempImage: Bitmap? = null
    //上下滚动模式
    if (!TextUtils.isEmpty(path1)) {
        //creat a new image
        tempImage = Bitmap.createBitmap(width, height * 2 + 200, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(tempImage)
        var imageItem = BitmapFactory.decodeFile(path, BitmapFactory.Options())
        // If rounding returns null, the unrounded decoded image is drawn instead.
        imageItem = BitmapUtils.getRoundedCornerBitmap(imageItem, 15f) ?: imageItem
        val matrix = BitmapUtils.createMatrix(imageItem, width, height, true)
        canvas.drawBitmap(imageItem, matrix, paint)
        imageItem = BitmapFactory.decodeFile(
            path1,
            BitmapFactory.Options()
        )
        imageItem = BitmapUtils.getRoundedCornerBitmap(imageItem, 15f) ?: imageItem
        val matrix1: Matrix = BitmapUtils.createMatrix(imageItem, width, height, true)
        matrix1.postTranslate(0f, height.toFloat() + 200)
        canvas.drawBitmap(imageItem, matrix1, paint)
    } else {
        tempImage = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(tempImage)
        var imageItem = BitmapFactory.decodeFile(path, BitmapFactory.Options())
        imageItem = BitmapUtils.getRoundedCornerBitmap(imageItem, 15f) ?: imageItem
        val matrix = BitmapUtils.createMatrix(imageItem, width, height, true)
        canvas.drawBitmap(imageItem, matrix, paint)
    }

    // The whole strip, either single or double, is mapped onto the A4 canvas with the flag false,
    // unlike the per-image matrices, which pass true.
    val matrix = BitmapUtils.createMatrix(tempImage, a4Width, a4Height, false)
    tempA4Canvas.drawBitmap(tempImage, matrix, paint)

    // 删除之前文件
    FileUtils.deleteFile(a4Image.imagePath)
    FileUtils.deleteFile(a4Image.imagePathNoMask)

    a4Image.imagePath = ""
    a4Image.imagePathNoMask = ""

    // 加上水印
    if (a4Image.mask != null) {
        val mask = a4Image.mask
        val bitmapWidth = tempA4.width
        val bitmapHeight = tempA4.height
        var tempBitmap: Bitmap? = null
        try {
            val maskPaint = Paint()
            maskPaint.isAntiAlias = true
            maskPaint.isDither = true
            maskPaint.isFilterBitmap = true
            tempBitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888)
            val maskCanvas = Canvas(tempBitmap)
            maskCanvas.drawColor(Color.WHITE)
            // The text is drawn on a copy, which keeps tempA4 unmarked for the imagePathNoMask
            // save below.
            maskCanvas.drawBitmap(tempA4, Matrix(), maskPaint)
            if (mask != null) {
                val (text, alpha, textSize, color, scale) = mask
                val lineSpace = DisplayUtils.dp2px(50f) * scale
                // Draw only with non-empty text, non-zero size and alpha in (0, 1].
                if (!TextUtils.isEmpty(text) && textSize != 0f && !(alpha <= 0f) && !(alpha > 1f)) {
                    maskPaint.color = color
                    maskPaint.alpha = (255 * alpha).toInt()
                    maskPaint.textSize = DisplayUtils.dp2px(textSize) * scale
                    maskCanvas.save()
                    // The canvas rotates about the origin. Rows therefore start one lineSpace
                    // above the top, and x starts far to the left, so the rotated text still
                    // reaches the page corners.
                    maskCanvas.rotate(-30f)
                    val textWidth = maskPaint.measureText(text)
                    // tan(π/6) is about 0.577, which matches the 30° rotation. For a page height
                    // of 3508, x starts near -4050.
                    val tan = Math.tan(0.16666667f * Math.PI)
                    var y = -lineSpace
                    var row = 0
                    // 逐行平铺水印文字，奇数行错开半个间距
                    while (y <= lineSpace * 2 + bitmapHeight) {
                        var x = -tan * bitmapHeight * 2
                        // Even rows start at the base x and odd rows start textWidth further
                        // right. After that, every step adds 2*textWidth, so text and gaps
                        // alternate and neighbouring rows are staggered.
                        var offset = row % 2 * textWidth
                        row++
                        while (true) {
                            x += offset
                            if (!(x < bitmapWidth)) {
                                break
                            }
                            maskCanvas.drawText(text, x.toFloat(), y, maskPaint)
                            offset = textWidth * 2
                        }
                        y += lineSpace
                    }
                    maskCanvas.restore()
                }
            }
        } catch (e: OutOfMemoryError) {
            // On OutOfMemoryError the copy is dropped, so no watermarked file is saved and
            // imagePath ends up taking the plain path.
            if (tempBitmap != null && !tempBitmap.isRecycled) {
                tempBitmap.recycle()
                tempBitmap = null
            }
        }
        if (tempBitmap != null) {
            // 加上水印后的文件
            var imageName = FileUtils.saveBitmap(tempBitmap)
            if (imageName == null) {
                imageName = ""
            }
            a4Image.imagePath = imageName
        }
    }

    // 原文件
    var imageName = FileUtils.saveBitmap(tempA4)
    if (imageName == null) {
        imageName = ""
    }
    a4Image.imagePathNoMask = imageName


    if (TextUtils.isEmpty(a4Image.imagePath)) {
        a4Image.imagePath = a4Image.imagePathNoMask
    }
}
