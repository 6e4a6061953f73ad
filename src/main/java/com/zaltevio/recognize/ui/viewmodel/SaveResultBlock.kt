/*
 * Stores one OCR result, then runs an optional callback.
 */
package com.zaltevio.recognize.ui.viewmodel

import com.zaltevio.recognize.model.bean.RCOcrResultBean

suspend fun RecordViewModel.saveResultBlock (ocrResultBean:RCOcrResultBean, block:  (() -> Unit)?): Unit? {
    localRepository.insertResults(ocrResultBean)
    // Returns null when no block is given.
    return block?.invoke()
}
