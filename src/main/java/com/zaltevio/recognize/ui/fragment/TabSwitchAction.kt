/*
 * Switches the result page between its recognized-text view and its original view, showing one
 * view with its bottom bar and hiding the other pair.
 */
package com.zaltevio.recognize.ui.fragment

import app.ext.setVisibleOrGone
import app.ui.binding.MainPageBinding
import com.zaltevio.recognize.ui.view.CustomToggleButton

/**
 * Tab switching between the result view and the origin view with their bottom bars
 */
class TabSwitchAction(
    private val binding: MainPageBinding,
    private val fragment: OCRResultPreViewFragment
) : (CustomToggleButton.Tab) -> Unit {
    override fun invoke(it: CustomToggleButton.Tab) {
        val isLeft = it == CustomToggleButton.Tab.LEFT

        binding.resultView.setVisibleOrGone(isLeft)
        binding.llResultBottom.setVisibleOrGone(isLeft)

        binding.originView.setVisibleOrGone(!isLeft)
        binding.llOriginBottom.setVisibleOrGone(!isLeft)

        // Toolbar buttons are refreshed only on return to the left tab; switching to the origin
        // view leaves them unchanged.
        if (isLeft) {
            fragment.updateToolbarButtons()
        }
    }
}
