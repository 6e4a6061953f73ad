/*
 * On a message, cancels the view model's batch, then shows the text as a quick toast.
 */
package com.zaltevio.recognize.ui.fragment

internal class ToastMessageHandler(private val owner: MultipleImageOcrFragment) :
    (String) -> Unit {
    override fun invoke(it: String) {
        owner.getViewModule().cancelBatch()
        owner.quickToast.showMessage(it)
    }
}
