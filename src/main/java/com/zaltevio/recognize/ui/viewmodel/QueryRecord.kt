package com.zaltevio.recognize.ui.viewmodel

/**
 * Only a successful page query is published to mutableRecordList.
 */
suspend fun RecordViewModel.queryRecord(parentId: String, sortField: String, sort: String) {
    callSafely {
        localRepository.queryRecord(parantId = parentId, sortField = sortField, sort = sort)
    }.map {
        mutableRecordList.value = it
    }
}
