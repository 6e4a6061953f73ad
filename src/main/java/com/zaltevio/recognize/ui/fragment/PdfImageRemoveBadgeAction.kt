/*
 * Reports true to the bound PDF image's onMaskChanged callback, then logs the remove-badge event
 * for the PDF preview page.
 */
package com.zaltevio.recognize.ui.fragment

import app.common3.EventTracker
import app.ui.hilt.PdfImageItemBinder

class PdfImageRemoveBadgeAction (
    private val pdfImageVm: PdfImageItemBinder
): () -> Unit  {
    override fun invoke() {
        pdfImageVm.onMaskChanged.invoke(true)
        EventTracker.instance.trackEvent(
            page = "PDF预览",
            sourcePage = "移除角标"
        )
    }
}
