/*
 * Forwards the dialog's right-side action by simulating a click on the fragment's dividerC view.
 */
package com.zaltevio.recognize.ui.fragment

class JcDialogRightClick(private val fragment: OCRResultPreViewFragment) : () -> Unit {

    override fun invoke() {
        with(fragment.viewBinding) {
            dividerC.performClick()
        }
    }
}
