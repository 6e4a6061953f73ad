package com.zaltevio.recognize.ui.fragment

import app.ui.dialog.ConfirmPopup

/**
 * Creates an action to confirm immediate exit without saving
 * Dismisses dialog, clears tip preferences, then runs the exit action
 */
class ExitConfirmAction(
    private val dialog: ConfirmPopup,
    private val fragment: OCRResultPreViewFragment,
    private val action: () -> Unit
) : () -> Unit {
    override fun invoke() {
        // Exits without saving: the popup closes and tip preferences are cleared before the
        // caller's action runs.
        dialog.dismiss()
        fragment.clearTipPreferences()
        action.invoke()
    }
}
