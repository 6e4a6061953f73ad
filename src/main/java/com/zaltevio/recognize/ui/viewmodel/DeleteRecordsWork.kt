/*
 * Deletes every record in the list with one deleteRecords call, spreading the list into its vararg
 * parameter.
 */
package com.zaltevio.recognize.ui.viewmodel

import com.zaltevio.recognize.model.bean.RCOcrRecordBean

internal class DeleteRecordsWork(
    private val model: RecordViewModel,
    private val recordList: List<RCOcrRecordBean>
) {
    suspend operator fun invoke() {
        model.localRepository.deleteRecords(*recordList.toTypedArray())
    }
}
