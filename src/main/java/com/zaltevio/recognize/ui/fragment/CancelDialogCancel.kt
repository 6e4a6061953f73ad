/*
 * Popup callback that dismisses the popup, cancels any running OCR job, forces the progress value
 * to 100 and finishes the activity.
 */
package com.zaltevio.recognize.ui.fragment

import app.ui.dialog.ConfirmPopup
import kotlinx.coroutines.cancel

internal class CancelDialogCancel(
    private val thisApply: ConfirmPopup,
    private val owner: QuickTransformFragment,
) : Function0<Unit> {
    override fun invoke() {
        thisApply.dismiss()
        with(owner) {
            viewModel.ocrJob?.cancel("取消转换")
            viewModel.mutableProgress.value = 100
            baseActivity.finish()
        }
    }
}
