/*
 * Wraps a CopyRecordWork built from the same arguments and runs it through the view model's
 * callSafely, with withLoading set to true.
 */
package com.zaltevio.recognize.ui.viewmodel

import com.zaltevio.recognize.model.bean.RCOcrRecordBean

internal class CopyRecordLoader(
    private val model: RecordViewModel,
    private val toRecord: RCOcrRecordBean,
    private val targetRecords: List<RCOcrRecordBean>,
    private val block: (() -> Unit)?
) {
    suspend operator fun invoke() {
        val fallback = CopyRecordWork(model, toRecord, targetRecords, block)
        model.callSafely(withLoading = true, block = { fallback() })
    }
}
