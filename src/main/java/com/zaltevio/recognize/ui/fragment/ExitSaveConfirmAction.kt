package com.zaltevio.recognize.ui.fragment

import app.ui.dialog.ConfirmPopup

/**
 * Creates an action to confirm saving and exiting
 * Dismisses dialog, clears tip preferences, saves record with closure preserved
 */
class ExitSaveConfirmAction(
    private val dialog: ConfirmPopup,
    private val fragment: OCRResultPreViewFragment,
    private val action: () -> Unit
) : () -> Unit {
    override fun invoke() {
        dialog.dismiss()
        fragment.clearTipPreferences()
        // The exit action goes to saveRecord wrapped, so this method never calls it directly.
        fragment.saveRecord(SaveRecordAndExitAction(fragment, action))
    }
}
