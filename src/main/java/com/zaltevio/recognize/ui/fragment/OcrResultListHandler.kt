/*
 * Opens a new OCR result list, first noting whether a batch is still running so
 * CheckedResultHandler skips its next open.
 */
package com.zaltevio.recognize.ui.fragment

import com.zaltevio.recognize.model.bean.RCOcrResultBean

internal class OcrResultListHandler(private val owner: MultipleImageOcrFragment) :
    (List<RCOcrResultBean>) -> Unit {
    override fun invoke(ocrResultList: List<RCOcrResultBean>) {
        owner.hasPendingOcr = owner.getViewModule().batchRunning.getValue() == true
        owner.openOcrResult(ocrResultList, true)
    }

}
