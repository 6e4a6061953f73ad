/*
 * Overlays a watermark bitmap onto an image loaded from disk, saves the composite and stores OCR
 * records through localRepository. Each public method wraps its work in launchInScope and
 * callSafely, and calls the caller's block only after that work has finished. createShareBitmap
 * does the bitmap and database work inside ioExecute and writes the composite's path into the
 * first result before saving the record.
 */
package com.zaltevio.recognize.ui.fragment

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import app.ocr.OcrViewModel
import com.zaltevio.recognize.ext.ioExecute
import com.zaltevio.recognize.model.bean.RCOcrRecordBean
import com.zaltevio.recognize.model.bean.RCOcrResultBean
import com.zaltevio.recognize.model.local.BitmapUtils
import com.zaltevio.recognize.utils.FileUtils
import com.zaltevio.recognize.utils.ImageUtil
import repository.OcrRecordApi
import repository.OcrResultApi

class WaterResultViewModel(
    mLocalRepository: OcrRecordApi, mOcrRepository: OcrResultApi
) : OcrViewModel(mLocalRepository, mOcrRepository) {
    //生成水印图

    private suspend fun create(path: String, bitmap: Bitmap): String {
        val originBitmap = BitmapUtils.getBitmapFromPath(path)
        //把水印图片适应图片尺寸
        val scale = originBitmap.width * 1.0f / bitmap.width
        val matrix = Matrix().apply {
            // The matrix only scales, so the watermark is anchored at the top-left corner.
            postScale(scale, scale)
        }
        val shareBitmap =
            Bitmap.createBitmap(originBitmap.width, originBitmap.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(shareBitmap)
        canvas.drawBitmap(originBitmap, 0f, 0f, null)
        // The photo is drawn first so that the watermark lands on top of it.
        canvas.drawBitmap(bitmap, matrix, null)
        //保存水印文件
        val shareResultPath = FileUtils.saveBitmap(shareBitmap, true)!!
        //保存水印文件到相册
        return ImageUtil.save2Gallery(arrayOf(shareResultPath)).run {
            // If the gallery save returns no paths, the locally saved file's path is returned
            // instead.
            if (isNotEmpty()) this[0] else shareResultPath
        }
    }


    //保存分享的图片记录
    fun createShareBitmap(
        bean: RCOcrRecordBean,
        waterBitmap: Bitmap,
        block: () -> Unit,
    ) {
        launchInScope {
            callSafely(true) {
                ioExecute {
                    val originPath = bean.firstResult!!.originalFile
                    // This must be set before saveRecord so that the stored record holds the
                    // composite's path.
                    bean.firstResult!!.cropFile = create(originPath, waterBitmap)
                    localRepository.saveRecord(bean, results = *bean.ocrResult.toTypedArray())
                }
                block()
            }
        }
    }

    /** Stores the new record with its results, then runs [block]. */
    fun saveResult2Room(bean: RCOcrRecordBean, results: List<RCOcrResultBean>, block: () -> Unit) {
        launchInScope {
            callSafely(true) {
                localRepository.saveRecord(bean, results = *results.toTypedArray())
                block()
            }
        }
    }

    //加载数据
    fun loadData(bean: RCOcrRecordBean, block: () -> Unit) {
        launchInScope {
            callSafely(false) {
                val record = localRepository.getRecord(bean.id)
                bean.apply {
                    // Only ocrResult is taken from the stored record; the other fields of bean are
                    // left unchanged.
                    ocrResult = record.ocrResult
                }
                block()
            }
        }
    }

    //保存到相册
    fun save2Album(path: String, block: () -> Unit) {
        launchInScope {
            callSafely(true) {
                ImageUtil.save2Gallery(arrayOf(path))
                block()
            }
        }
    }

}
