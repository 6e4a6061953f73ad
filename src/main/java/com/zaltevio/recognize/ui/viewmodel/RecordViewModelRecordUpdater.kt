/*
 * Returns a callback that sets mutableRecord's value to the record it receives.
 */
package com.zaltevio.recognize.ui.viewmodel

import com.zaltevio.recognize.model.bean.RCOcrRecordBean

/**
 * 设置记录更新回调
 */
fun RecordViewModel.recordUpdater(): (RCOcrRecordBean) -> Unit {
    return {
        mutableRecord.value = it
    }
}
