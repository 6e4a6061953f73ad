package com.zaltevio.recognize.ui.viewmodel

import androidx.lifecycle.viewModelScope
import com.zaltevio.recognize.model.bean.RCOcrRecordBean
import kotlinx.coroutines.launch

/**
 * Saves the record under its new name in the view model's scope. block gets true on success and
 * false on failure. A null block skips both.
 */
fun RecordViewModel.rename(record: RCOcrRecordBean, block: ((Boolean) -> Unit)?) {
    viewModelScope.launch {
        callSafely {
            localRepository.updateRead(record, true)
        }
            .map { block?.invoke(true) }
            .onError { block?.invoke(false) }
    }
}
