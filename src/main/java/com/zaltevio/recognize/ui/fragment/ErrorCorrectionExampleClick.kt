/*
 * Handles a tap that shows the error-correction example: it first records a tracking event, then
 * displays the fragment's example dialog.
 */
package com.zaltevio.recognize.ui.fragment

import app.common3.EventTracker

class ErrorCorrectionExampleClick(private val fragment: OCRResultPreViewFragment) : () -> Unit {

    override fun invoke() {
        EventTracker.track(
            pageId = "\u8bc6\u522b\u7ed3\u679c\u9875",
            label = "\u67e5\u770b\u793a\u4f8b",
            eventName = "\u7ea0\u9519",
        )
        // The dialog is read from the fragment's holder, so the fragment owns the instance, and
        // showing it on childFragmentManager ties it to this fragment under a fixed tag.
        val errorCorrectionExampleDialog = fragment.errorCorrectionExampleDialog.value
        errorCorrectionExampleDialog.show(fragment.childFragmentManager, "error_correction_example")
    }
}
