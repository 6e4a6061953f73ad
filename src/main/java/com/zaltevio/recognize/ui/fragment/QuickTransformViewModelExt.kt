/*
 * Extends the quick transform view model with the conversion run. A timestamp name built from the
 * type's des is passed to the repository and reused as the record name, which ties the two
 * together. The repository's results are stored locally, wrapped in one parent record, and
 * published through mutableRecord. Progress callbacks go to mutableProgress while the run is in
 * progress, and a failure goes to showError.
 */
package com.zaltevio.recognize.ui.fragment

import com.zaltevio.recognize.model.bean.PdfOptions
import com.zaltevio.recognize.model.bean.RCOcrRecordBean
import com.zaltevio.recognize.model.bean.RCOcrType
import com.zaltevio.recognize.model.bean.RCTranLangType
import com.zaltevio.recognize.model.local.LocalHelper

// Runs the conversion, stores the resulting record and publishes it (or the error)
suspend fun QuickTransformFragment.QuickTransformViewModel.runQuickTransForm(
    ocrType: RCOcrType,
    path: String,
    passWord: String?,
    preDocumentTranslateLanguage: RCTranLangType?,
    postDocumentTranslateLanguage: RCTranLangType?,
    pageNumbers: List<Int>?,
    pdfOptions: List<PdfOptions>?,
    fileversion: String?,
    outputfileextension: String?
) {
    callSafely(true) {
        val timeStampName = LocalHelper.makeTimestampName(ocrType.des)
        // A null result becomes an empty list and null entries are dropped; postValue lets
        // progress arrive from any thread.
        val resultList =
            mOcrRepository.quickTransForm(
                path,
                passWord,
                ocrType,
                timeStampName,
                preDocumentTranslateLanguage,
                postDocumentTranslateLanguage,
                pageNumbers,
                pdfOptions,
                fileversion,
                outputfileextension,
                { mutableProgress.postValue(it) }
            )?.filterNotNull().orEmpty()
        // childSize counts only non-null results, so three results with one null give 2.
        val target =
            RCOcrRecordBean(recordName = timeStampName, ocrType = ocrType, childSize = resultList.size)
        
        //如果是doc转pdf或者ppt转pdf,需要显示的时候预览pdf
        if (ocrType == RCOcrType.Word2Pdf || ocrType == RCOcrType.Ppt2Pdf || ocrType == RCOcrType.Excel2Pdf) {
            // Only the Word, PPT and Excel to PDF types store the results separately before the
            // parent record.
            mLocalRepository.saveRecords(resultList)
            // Only the first result's downloadFile becomes the preview path; an empty list or a
            // null file leaves pdfConfig unchanged.
            if (resultList.isNotEmpty() && resultList[0].downloadFile != null) {
                target.pdfConfig.apply {
                    pdfPath = resultList[0].downloadFile!!
                }
            }
        }
        
        // The record is saved (needReplace false, needDownloadImage true) with every result.
        mLocalRepository.saveRecord(target, false, true, *resultList.toTypedArray())
        // The block's value is handed to map below.
        target
    }.map {
        mutableRecord.value = it
    }.onError {
        showError(it.message)
    }
}
