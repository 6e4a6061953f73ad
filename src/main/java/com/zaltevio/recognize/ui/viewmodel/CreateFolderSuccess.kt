/*
 * Sets the created record as the view model's opened record, then reports true to the optional
 * callback.
 */
package com.zaltevio.recognize.ui.viewmodel

import com.zaltevio.recognize.model.bean.RCOcrRecordBean

internal class CreateFolderSuccess(
    private val model: RecordViewModel,
    private val block: ((Boolean) -> Unit)?
) : (RCOcrRecordBean) -> Unit {
    override fun invoke(record: RCOcrRecordBean) {
        model.openedRecord.value = record
        block?.invoke(true)
    }
}
