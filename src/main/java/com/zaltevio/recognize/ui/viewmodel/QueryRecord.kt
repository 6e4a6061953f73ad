package com.zaltevio.recognize.ui.viewmodel

/**
 * Only a successful page query is handed to queryRecordResult.
 */
suspend fun RecordViewModel.queryRecord(parentId: String, sortField: String, sort: String) {
    callSafely {
        localRepository.queryRecordPage(parentId, sortField, sort)
    }.map {
        queryRecordResult.result(it)
    }
}
