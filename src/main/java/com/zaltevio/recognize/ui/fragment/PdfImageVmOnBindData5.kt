/*
 * No-argument function object around one PdfImageItemBinder; when invoked, it reports false to
 * that binder's onMaskChanged callback and then logs a tracking event.
 */
package com.zaltevio.recognize.ui.fragment

import app.common3.EventTracker
import app.ui.hilt.PdfImageItemBinder

class PdfImageVmOnBindData5 (
    private val pdfImageVm: PdfImageItemBinder
): () -> Unit  {
    /**
     * Same effect and event as PdfImageCloseBadgeAction.
     */
    override fun invoke() {
        pdfImageVm.onMaskChanged.invoke(false)
        EventTracker.instance.trackEvent(
            page = "PDF预览",
            sourcePage = "关闭角标"
        )
    }
}
