/*
 * Turns an OCR record into something to share or keep: a stitched long picture, a Word document
 * converted from a PDF built from the record's pages, or gallery copies of each cropped image.
 * Each action runs in launchInScope and callSafely. Share results go into mutableShareResult,
 * which shareResult exposes read-only to observers.
 */
package com.zaltevio.recognize.ui.fragment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zaltevio.recognize.model.bean.RCOcrRecordBean
import com.zaltevio.recognize.model.bean.RCShareBean
import com.zaltevio.recognize.model.bean.RCShareType
import com.zaltevio.recognize.model.bean.RCToPDFFileType
import com.zaltevio.recognize.model.local.LocalPicToPDF
import com.zaltevio.recognize.ui.viewmodel.RecordViewModel
import com.zaltevio.recognize.utils.FileUtils
import com.zaltevio.recognize.utils.ImageUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import repository.OcrRecordApi
import repository.OcrResultApi

class ShareViewModel (
    private val mLocalRepository: OcrRecordApi,
    val mOcrRepository: OcrResultApi
) : RecordViewModel(mLocalRepository) {


    /**
     * LiveData only allows setting value on the main thread, so each assignment happens outside
     * the withContext(Dispatchers.IO) blocks.
     */
    val mutableShareResult = MutableLiveData<RCShareBean>()
    val shareResult: LiveData<RCShareBean> = mutableShareResult

    fun shareToLongPic(type: RCShareType, bean: RCOcrRecordBean) {

        launchInScope {

            callSafely{
                // The temp path is chosen here, and the path returned by saveLongPic becomes the
                // shared file.
                val outFilePath = FileUtils.createTempFilePath(".jpg")
                withContext(Dispatchers.IO) {
                    RCShareBean(type, mLocalRepository.saveLongPic(bean, outFilePath))
                }
            }
                .map {
                    mutableShareResult.value = it
                }
                .onError {
                    showError(it.message)
                }
        }

    }

    fun toWord(record: RCOcrRecordBean, type: RCShareType) {
        launchInScope {
                callSafely(withLoading = true) {
                    val pdfConfig = record.pdfConfig
                    val ocrResult = record.ocrResult
                    val pdfPath = LocalPicToPDF.images2Pdf(ocrResult, pdfConfig, record.recordName)
                    // The new PDF path is stored in the record's config and the record is saved
                    // before conversion, so the PDF stays linked even if conversion later fails.
                    pdfConfig.pdfPath = pdfPath
                    mLocalRepository.saveRecord(record)
                    // Only pages whose display image is a non-empty file are sent along with the
                    // PDF, and null entries are dropped.
                    val images = ArrayList(record.ocrResult.map { it.displayImage }.filter { FileUtils.isNonEmptyFile(it) }.filterNotNull())
                    val result = mOcrRepository.convertPdf(pdfPath, RCToPDFFileType.WORD, images)
                    // A null anywhere in the conversion result throws here, and callSafely handles
                    // the failure.
                    val result1 = result!!.firstResult!!
                    val downloadFile = result1.downloadFile!!
                    val copyPath = FileUtils.getShareDir().absolutePath + "/${record.recordName}.docx"
                    val copied = FileUtils.copyFile(downloadFile, copyPath)
                    // A record named Invoice is copied to Invoice.docx in the share directory; if
                    // the copy fails, the downloaded file is shared instead.
                    val shareBean: RCShareBean = if (copied) RCShareBean(type, copyPath) else RCShareBean(type, downloadFile)
                    RCShareBean(type, downloadFile)
                    mutableShareResult.value = shareBean
                }
        }
    }

    fun saveImage(bean: RCOcrRecordBean, block: () -> Unit) {
        launchInScope {
            callSafely(withLoading = true){
                // A failing page does not stop the rest from being saved. Only the first exception
                // is rethrown at the end, which fails the call and skips block.
                var firstError: Exception? = null
                for (ocrResult in bean.ocrResult) {
                    try {
                        ImageUtil.save2Gallery(arrayOf(ocrResult.cropFile))
                    } catch (e: Exception) {
                        e.printStackTrace()
                        if (firstError == null) firstError = e
                    }
                }
                if (firstError != null) throw firstError
            }.map {
                showError("已保存到相册")
                block()
            }
        }
    }

}
