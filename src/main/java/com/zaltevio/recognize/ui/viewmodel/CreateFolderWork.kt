/*
 * Creates the given record through the local repository and returns the record that createRecord
 * hands back.
 */
package com.zaltevio.recognize.ui.viewmodel

import com.zaltevio.recognize.model.bean.RCOcrRecordBean

internal class CreateFolderWork(
    private val model: RecordViewModel,
    private val record: RCOcrRecordBean
) {
    suspend operator fun invoke(): RCOcrRecordBean {
        return model.localRepository.createRecord(record)
    }
}
