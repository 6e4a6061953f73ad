/*
 * Reports false to the bound PDF image's onMaskChanged callback, then logs the close-badge event
 * for the PDF preview page.
 */
package com.zaltevio.recognize.ui.fragment

import app.common3.EventTracker
import app.ui.hilt.PdfImageItemBinder

class PdfImageCloseBadgeAction (
    private val pdfImageVm: PdfImageItemBinder
): () -> Unit  {
    override fun invoke() {
        pdfImageVm.onMaskChanged.invoke(false)
        EventTracker.instance.trackEvent(
            page = "PDF预览",
            sourcePage = "关闭角标"
        )
    }
}
