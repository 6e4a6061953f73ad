package com.zaltevio.recognize.ui.fragment

/**
 * Wraps the fragment's cancel dialog as a no-argument callback.
 */
private class ShowCancelDialogAction(private val fragment: QuickTransformFragment) : () -> Unit {
    override fun invoke() {
        fragment.showCancelDialog()
    }
}
