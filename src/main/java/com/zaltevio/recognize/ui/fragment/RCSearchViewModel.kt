/*
 * Runs record searches against the local repository and publishes each result list through the
 * read-only records LiveData, backed by mutableRecords. Both searchRecord and markAsRead run their
 * repository call inside callSafely on viewModelScope, so that work is cancelled when the
 * ViewModel is cleared.
 */
package com.zaltevio.recognize.ui.fragment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zaltevio.recognize.model.bean.RCOcrRecordBean
import com.zaltevio.recognize.ui.viewmodel.RecordViewModel
import com.zaltevio.recognize.ui.viewmodel.updateRecordRead
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import repository.OcrRecordApi

class RCSearchViewModel constructor(
    val mLocalRepository: OcrRecordApi
): RecordViewModel(mLocalRepository) {

    val mutableRecords = MutableLiveData<List<RCOcrRecordBean>>()
    val records: LiveData<List<RCOcrRecordBean>> = mutableRecords
    var searchJob: Job? = null

    /** Marks an opened record read and saves it; [block] then runs on the main thread (its row is redrawn). */
    fun markAsRead(record: RCOcrRecordBean, block: () -> Unit) {
        // The flag is set synchronously, before the coroutine starts, so the in-memory record
        // already reads as read while the save is still pending.
        record.isRead = true
        viewModelScope.launch {
            callSafely { updateRecordRead(record) }.map { block() }
        }
    }

    fun searchRecord(searchKey: String, parentId: String) {
        // Cancelling the previous search first means a slower, older query cannot overwrite the
        // list with results for a stale key after a newer search has started.
        searchJob?.cancel()
        searchJob = viewModelScope.launch {
            callSafely {
                mLocalRepository.searchRecords(searchKey, parentId)
            }.map {
                mutableRecords.value = it
            }
        }
    }
}
