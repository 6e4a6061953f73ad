package com.zaltevio.recognize.ui.fragment

import androidx.lifecycle.MutableLiveData
import app.ocr.OcrViewModel
import com.zaltevio.recognize.model.bean.RCOcrRecordBean
import com.zaltevio.recognize.model.bean.RCOcrResultBean
import com.zaltevio.recognize.model.local.LocalHelper
import com.zaltevio.recognize.model.local.LocalPicToPDF
import repository.OcrRecordApi
import repository.OcrResultApi

/**
 * Both repositories pass straight through to OcrViewModel. Besides its OCR, the crop-more page saves
 * its pages as they are (as images, or as one PDF), reporting the export progress in [uploadProgress].
 */
class CropMoreViewModel constructor(
    mLocalRepository: OcrRecordApi,
    mOcrRepository: OcrResultApi
) : OcrViewModel(mLocalRepository, mOcrRepository) {

    val uploadProgress = MutableLiveData<Int>()

    /**
     * Crops and saves each page; with [isCreateRecord] the pages become one new record, else (pages added to a
     * scan) a record holding them only. The record then goes to recordData, as a finished OCR does.
     */
    fun batchSaveImage(list: List<RCOcrResultBean>, isCreateRecord: Boolean) {
        launchInScope {
            callSafely(true) { saveImages(list, isCreateRecord) }.map {
                uploadProgress.value = 100
                recordData.value = it
            }
        }
    }

    /** Saves the pages as a new record and writes them into its PDF, then hands the record to [block]. */
    fun batchSaveImage2Pdf(list: List<RCOcrResultBean>, block: (RCOcrRecordBean) -> Unit) {
        launchInScope {
            callSafely(true) {
                val record = saveImages(list, true)
                val pdfConfig = record.pdfConfig
                pdfConfig.pdfPath = LocalPicToPDF.images2Pdf(record.ocrResult, pdfConfig, record.recordName)
                record.pdfConfig = pdfConfig
                localRepository.updateRecord(record)
                uploadProgress.value = 100
                block(record)
            }
        }
    }

    private suspend fun saveImages(list: List<RCOcrResultBean>, isCreateRecord: Boolean): RCOcrRecordBean {
        list.forEachIndexed { index, bean ->
            localRepository.findOrCreateRecord(bean, false)
            uploadProgress.value = (index + 1) * 90 / list.size
        }
        val record = if (isCreateRecord) {
            val first = list[0]
            RCOcrRecordBean(LocalHelper.makeTimestampName(first.ocrType.des), first.ocrType, first.langType)
                .also { localRepository.saveRecord(it, false, true, *list.toTypedArray()) }
        } else {
            // Added pages belong to no record yet: they go back to the scan page (its "resultList"), which saves them.
            RCOcrRecordBean(ocrType = list[0].ocrType, ocrResult = ArrayList(list))
        }
        return record
    }
}
