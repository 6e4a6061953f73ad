/*
 * Spreads the list into one vararg updateResults call under callSafely(true); block runs
 * afterwards, outside callSafely.
 */
package com.zaltevio.recognize.ui.viewmodel

import com.zaltevio.recognize.model.bean.RCOcrResultBean

suspend fun RecordViewModel.updateResultList(
    block: (() -> Unit)?,
    ocrResultBeanList: List<RCOcrResultBean>
) {
    callSafely(true) {
        localRepository.updateResults(
            *ocrResultBeanList.toTypedArray()
        )
    }
    block?.invoke()
}
