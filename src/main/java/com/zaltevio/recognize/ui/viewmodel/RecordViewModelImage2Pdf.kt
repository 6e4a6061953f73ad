package com.zaltevio.recognize.ui.viewmodel

import com.zaltevio.recognize.model.bean.RCOcrRecordBean
import com.zaltevio.recognize.model.bean.RCOcrResultBean
import com.zaltevio.recognize.model.local.LocalPicToPDF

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
