/*
 * Disables the counter's buttons while the mask is visible and enables them again when it hides.
 */
package com.zaltevio.recognize.ui.fragment

class MaskFragmentVisibilityListener(
    private val counter: PageHelper.OcrImageCounter
) : (Boolean) -> Unit {
    override fun invoke(isVisible: Boolean) {
        counter.setButtonsEnabled(!isVisible)
    }
}
