/*
 * Deletes the one given record by passing it to the local repository's vararg deleteRecords.
 */
package com.zaltevio.recognize.ui.viewmodel

import com.zaltevio.recognize.model.bean.RCOcrRecordBean

internal class DeleteRecordWork(
    private val model: RecordViewModel,
    private val record: RCOcrRecordBean
) {
    suspend operator fun invoke() {
        model.localRepository.deleteRecords(record)
    }
}
