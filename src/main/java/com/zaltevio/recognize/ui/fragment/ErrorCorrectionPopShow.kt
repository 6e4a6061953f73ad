/*
 * Shows a new OcrTextPopup under a given button of the result fragment on each call, built with
 * the fragment's base activity.
 */
package com.zaltevio.recognize.ui.fragment

import android.widget.LinearLayout

import app.ui.dialog.OcrTextPopup

class ErrorCorrectionPopShow(private val fragment: OCRResultPreViewFragment, private val btn: LinearLayout) :
    () -> Unit {
    override fun invoke() {
        val ocrTextPopup = OcrTextPopup(fragment.baseActivity)
        ocrTextPopup.setWindowAlpha(0.6f)
        // The x offset of 0 aligns the popup with the button's left edge, and the negated
        // dimension pulls it up by that many pixels.
        ocrTextPopup.showAsDropDown(
            btn,
            0,
            -ocrTextPopup.activity.resources.getDimensionPixelOffset(
                com.hd.rectificationlib.R.dimen.q511,
            ),
        )
    }
}
