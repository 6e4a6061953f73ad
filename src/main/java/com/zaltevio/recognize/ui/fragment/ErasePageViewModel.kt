/*
 * Loads an OCR record and, on save, turns each result's erase drawing into a new image file. For
 * every result that has an erase drawing config, it replays the strokes onto a transparent layer,
 * crops that layer to the shown rectangle, stretches it to the original image's size and draws it
 * over the original. The new file path goes into the result's downloadFile before the whole record
 * is stored. The two lazily built paints are shared by all strokes, so each stroke's width is set
 * just before it is drawn.
 */
package com.zaltevio.recognize.ui.fragment

import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import androidx.lifecycle.viewModelScope
import com.bumptech.glide.Glide
import com.zaltevio.frame.exception.AppException
import com.zaltevio.recognize.ext.ioExecute
import com.zaltevio.recognize.model.bean.RCOcrRecordBean
import com.zaltevio.recognize.utils.FileUtils
import app.doodle.DrawConfig
import app.ocr.OcrViewModel
import app.util.FontUtils
import kotlinx.coroutines.launch
import repository.OcrRecordApi
import repository.OcrResultApi

/**
 * 擦除页面
 */
class ErasePageViewModel constructor(mLocalRepository: OcrRecordApi, mOcrRepository: OcrResultApi) :
    OcrViewModel(mLocalRepository, mOcrRepository) {

    fun loadData(bean: RCOcrRecordBean) {
        viewModelScope.launch {
            callSafely(withLoading = false) {
                // Replaces openedRecord with the stored copy fetched by id, without showing
                // loading.
                openedRecord.value = localRepository.getRecord(bean.id)
            }
        }
    }

    private fun createStrokePaint(): Paint {
        return Paint().apply {
            color = Color.WHITE
            isAntiAlias = true
            isDither = true
            style = Paint.Style.STROKE
            strokeJoin = Paint.Join.ROUND
            strokeCap = Paint.Cap.ROUND
            // White round strokes that draw only where the layer already has pixels.
            xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_ATOP)
        }
    }

    val mErasePaint by lazy {
        createStrokePaint().apply {
            alpha = 0
            // A fully transparent SRC_OUT stroke clears the pixels it covers, so erase steps
            // remove earlier strokes.
            xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_OUT)
        }
    }

    val mPaint by lazy {
        createStrokePaint()
    }

    private fun saveImageByEraseConfig(config: DrawConfig): String {
        val width = config.width
        val height = config.height
        val drawItems = config.drawBeanList
        val realRectF = config.showRect
        val bitmap = Bitmap.createBitmap(
            width,
            height,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)

        // Blending happens inside this offscreen layer, so it only combines strokes with each
        // other.
        val sc = canvas.saveLayer(
            0F,
            0F,
            width.toFloat(),
            height.toFloat(),
            null,
        )

        // 只绘制到当前步数，步数限制在 0..size 之间
        var f = config.drawStep
        val e = drawItems.size
        // For example, drawStep 7 with 5 items draws all 5, and -1 draws none.
        f = if (f < 0) 0 else if (f > e) e else f
        for (i in 0 until f) {
            val beans = drawItems[i]
            val isErase = beans.isErase
            val path = beans.path
            val paintWidth = beans.paintWidth
            val p = if (isErase) mErasePaint else mPaint
            p.strokeWidth = paintWidth
            canvas.drawPath(path, p)
        }

        canvas.restoreToCount(sc)

        // The crop edges are truncated to whole pixels.
        val showBitmap = Bitmap.createBitmap(
            bitmap,
            realRectF.left.toInt(),
            realRectF.top.toInt(),
            realRectF.width().toInt(),
            realRectF.height().toInt()
        )
        val loadBitmap = Glide.with(FontUtils.appContext)
            .asBitmap()
            .load(config.originalPath).submit().get()
        val imgWidth = loadBitmap.width
        val imgHeight = loadBitmap.height
        // 将绘制层缩放到原图大小后叠加在原图上
        val newScaledShowBitmap = Bitmap.createScaledBitmap(showBitmap, imgWidth, imgHeight, true)
        val newBitmap = Bitmap.createBitmap(imgWidth, imgHeight, Bitmap.Config.ARGB_8888)
        val newCanvas = Canvas(newBitmap)
        newCanvas.drawBitmap(loadBitmap, 0f, 0f, null)
        // Transparent areas of the drawing layer let the original image show through.
        newCanvas.drawBitmap(newScaledShowBitmap, 0f, 0f, null)
        val path = FileUtils.saveBitmap(newBitmap)
            ?: throw AppException("擦除失败")
        return path
    }

    fun save(bean: RCOcrRecordBean, block: () -> Unit) {
        viewModelScope.launch {
            callSafely(withLoading = true) {
                for (item in bean.ocrResult) {
                    val config = item.erasePageDrawConfig
                    if (config != null) {
                        // Results without a config keep their existing downloadFile.
                        item.downloadFile = ioExecute {
                            saveImageByEraseConfig(config)
                        }
                    }
                }
                // The record is stored only after every image is written, and any failure skips
                // both the save and the callback.
                localRepository.saveRecord(bean, true, true, *bean.ocrResult.toTypedArray())
                block()
            }
        }
    }
}
