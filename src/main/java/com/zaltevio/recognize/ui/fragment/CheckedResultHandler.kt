/*
 * On a checked record, a pending-OCR flag set by OcrResultListHandler is cleared once instead of
 * opening results; otherwise the record's OCR results open.
 */
package com.zaltevio.recognize.ui.fragment

import com.zaltevio.recognize.model.bean.RCOcrRecordBean

internal class CheckedResultHandler(private val owner: MultipleImageOcrFragment) :
    (RCOcrRecordBean) -> Unit {
    override fun invoke(it: RCOcrRecordBean) {
        if (owner.hasPendingOcr) {
            owner.hasPendingOcr = false
        } else {
            owner.openOcrResult(it.ocrResult)
        }

    }

}
