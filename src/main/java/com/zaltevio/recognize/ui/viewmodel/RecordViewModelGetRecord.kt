/*
 * Passes the id, lite flag and optional id filter straight to the local repository.
 */
package com.zaltevio.recognize.ui.viewmodel

import com.zaltevio.recognize.model.bean.RCOcrRecordBean

/**
 * 获取记录（异步）
 */
suspend fun RecordViewModel.getRecordAsync(id: String, isLite: Boolean, listIds: List<String>?): RCOcrRecordBean {
    return localRepository.getRecord(id, isLite, listIds)
}
