/*
 * Imports a PDF for OCR. edit launches a coroutine that builds a timestamp-named record, copies
 * the PDF into the PDF folder (keeping the original path if the copy fails), and recognizes it
 * with the password. It then saves the results and the record and posts the record to
 * mutableRecord. It also totals each result image's JPEG size at three qualities into the record's
 * compress config. Exceptions reaching ErrorHandler are shown through showError.
 */
package com.zaltevio.recognize.ui.viewmodel

import android.graphics.Bitmap
import com.zaltevio.frame.exception.AppException
import com.zaltevio.recognize.ext.ioExecute
import com.zaltevio.recognize.model.bean.RCOcrRecordBean
import com.zaltevio.recognize.model.bean.RCOcrType
import com.zaltevio.recognize.model.ex.OcrException
import com.zaltevio.recognize.model.local.BitmapUtils
import com.zaltevio.recognize.model.local.LocalHelper
import com.zaltevio.recognize.utils.FileUtils
import kotlinx.coroutines.CoroutineExceptionHandler
import repository.OcrRecordApi
import repository.OcrResultApi
import java.io.ByteArrayOutputStream
import java.io.File
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

open class BasePdfEditViewModel(
    val mLocalRepository: OcrRecordApi,
    val mOcrRepository: OcrResultApi
, ) : RecordViewModel(mLocalRepository) {
    /**
     * pwd is passed unchanged to recognize together with the chosen PDF path.
     */
    fun edit(originalPdfPath: String,pwd:String, ocrType: RCOcrType) {

        // ErrorHandler in the context sends exceptions that escape the block to showError.
        launchInScope(ErrorHandler(CoroutineExceptionHandler.Key, this)) {
            callSafely(true) {
                val record = RCOcrRecordBean(
                    LocalHelper.makeTimestampName(ocrType.des),
                    ocrType
                )
                // The copy is named after the record, so each timestamped import gets its own
                // file.
                val copy =
                    File(FileUtils.getPdfDir(), record.recordName + ".pdf").absolutePath

                //拷贝PDF文件,拷贝失败则使用原文件
                val copyFile =
                    if(FileUtils.copyFile(originalPdfPath, copy)) copy else originalPdfPath
                // Recognition reads copyFile, which is the copy when copying succeeded and the
                // original otherwise.
                val recognize = mOcrRepository.recognize(record.ocrType,copyFile,pwd,record.recordName)

                mLocalRepository.saveOcrResults(recognize)

                // pdfPath records whichever file was actually recognized.
                record.pdfConfig.pdfPath = copyFile

                // compressConfig refers to the object inside pdfConfig, so the run block below
                // updates the record's config in place.
                val compressConfig = record.pdfConfig.compressSize
                ioExecute {
                    recognize.forEach {
                        // The stream is reset after each encoding, so each size measures one
                        // quality only.
                        val bao = ByteArrayOutputStream()
                        val b = BitmapUtils.getBitmapFromPath(it.displayImage)
                        //三挡 100 80 50品质压缩
                        b.compress(Bitmap.CompressFormat.JPEG, 100, bao)
                        // For example, a page of 900000, 300000 and 150000 bytes adds those
                        // amounts to level1, level2 and level3.
                        val size100 = bao.size()
                        bao.reset()
                        b.compress(Bitmap.CompressFormat.JPEG, 80, bao)
                        val size80 = bao.size()
                        bao.reset()
                        b.compress(Bitmap.CompressFormat.JPEG, 50, bao)
                        val size50 = bao.size()
                        bao.reset()
                        // Sizes accumulate across all results, so each level holds the total for
                        // the whole document.
                        compressConfig.run {
                            this.level1Size = this.level1Size + size100
                            this.level2Size = this.level2Size + size80
                            this.level3Size = this.level3Size + size50
                        }
                        bao.flush()
                        bao.close()
                        // Recycling comes after the third compress, because the bitmap cannot be
                        // encoded once recycled.
                        b.recycle()
                    }
                }
                record.pdfConfig.compressSize = compressConfig
                // The record is saved together with every recognition result, passed as varargs.
                mLocalRepository.saveRecord(record, false, true, *recognize.toTypedArray())
                record
            }.map {
                mutableRecord.postValue(it)
            }

        }
    }


    /**
     * An OcrException's own message is shown directly, and any other throwable is wrapped in
     * AppException first.
     */
    private class ErrorHandler(key: CoroutineExceptionHandler.Key, private val model: BasePdfEditViewModel) :
        AbstractCoroutineContextElement(key),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            if (exception is OcrException) {
                model.showError(exception.message)
            } else {
                model.showError(AppException(exception).message)
            }
        }
    }
}
