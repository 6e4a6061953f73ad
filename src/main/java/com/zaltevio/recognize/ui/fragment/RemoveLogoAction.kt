package com.zaltevio.recognize.ui.fragment

/**
 * Callback of the remove-logo dialog.
 */
class RemoveLogoAction(private val fragment: MultipleImageOcrFragment) : () -> Unit {
    override fun invoke() {
        // Confirming the remove-logo dialog goes straight on to sharing.
        fragment.share()
    }
}
