package com.zaltevio.recognize.ui.viewmodel

import com.zaltevio.recognize.ext.ioExecute
import com.zaltevio.recognize.model.bean.RCOcrRecordBean
import com.zaltevio.recognize.model.bean.RCOcrResultBean
import com.zaltevio.recognize.model.local.saveA4Bitmap

/**
 * The A4 page of a scanned certificate: the first page (front) above the second (back, when there
 * is one), at card proportions (85.6 x 54 mm) on an A4 page at 300 dpi; the record keeps the page
 * image in its a4Image and is saved. Null without a record or pages.
 */
suspend fun RecordViewModel.createA4(results: List<RCOcrResultBean>, record: RCOcrRecordBean?): RCOcrRecordBean? {
    if (record == null || results.isEmpty()) return null
    ioExecute {
        saveA4Bitmap(2480, 3508, results.getOrNull(1)?.displayImage, results[0].displayImage, 1011, 638, record.a4Image)
    }
    record.ocrResult = results
    localRepository.saveRecord(record, false, true, *results.toTypedArray())
    return record
}
