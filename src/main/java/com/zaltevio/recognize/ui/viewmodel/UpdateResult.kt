/*
 * Saves a single OCR result bean through localRepository.updateResults.
 */
package com.zaltevio.recognize.ui.viewmodel

import com.zaltevio.recognize.model.bean.RCOcrResultBean

suspend fun RecordViewModel.updateResult(ocrResultBean: RCOcrResultBean) {
    localRepository.updateResults(ocrResultBean)
}
