package com.zaltevio.recognize.ui.viewmodel

import androidx.lifecycle.viewModelScope
import com.zaltevio.recognize.model.bean.RCOcrRecordBean
import com.zaltevio.recognize.model.bean.RCOcrResultBean
import com.zaltevio.recognize.model.local.LocalPicToPDF
import kotlinx.coroutines.launch

suspend fun RecordViewModel.image2PdfAndSave(
    record: RCOcrRecordBean,
    ocrResultList: List<RCOcrResultBean>?,
    block: ((RCOcrRecordBean) -> Unit)?
) { // 重新生成PDF
    // A null list falls back to record.ocrResult. The new path is stored before the update and the
    // callback.
    record.pdfConfig.pdfPath = LocalPicToPDF.images2Pdf(ocrResultList ?: record.ocrResult, record.pdfConfig, record.recordName)
    localRepository.updateRecordPdf(record)
    block?.invoke(record)
}

/** The PDF screens' form: writes the record's PDF again and saves it, then hands the record to [block]. */
fun RecordViewModel.image2Pdf(record: RCOcrRecordBean, block: (RCOcrRecordBean) -> Unit) {
    viewModelScope.launch { callSafely(true) { image2PdfAndSave(record, null, block) } }
}

/** After a change to the record's PDF settings: writes the PDF again, saves it and shows the record (recordLiveData). */
fun RecordViewModel.refreshRecord(record: RCOcrRecordBean, callback: ((RCOcrRecordBean) -> Unit)? = null) =
    image2Pdf(record) {
        mutableRecord.value = it
        callback?.invoke(it)
    }

/** Loads the record [id] and shows it (recordLiveData): with [keepSign] its results whole (with their signs), else lite; only [listIds] when given. */
fun RecordViewModel.getRecordById(id: String, keepSign: Boolean = false, listIds: List<String>? = null) {
    viewModelScope.launch {
        callSafely { getRecordAsync(id, !keepSign, listIds) }.map { mutableRecord.value = it }
    }
}
