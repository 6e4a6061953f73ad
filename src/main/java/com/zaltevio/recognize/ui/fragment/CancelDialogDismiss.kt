/*
 * Popup callback that only dismisses the given confirm popup and changes nothing else.
 */
package com.zaltevio.recognize.ui.fragment

import app.ui.dialog.ConfirmPopup

internal class CancelDialogDismiss(
    private val thisApply: ConfirmPopup,
) : Function0<Unit> {
    override fun invoke() {
        thisApply.dismiss()
    }
}
