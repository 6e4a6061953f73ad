/*
 * Receives a page size chosen in the size adapter and stores it in the dialog's selectedSize. It
 * then marks the choice as selected in the adapter and records the size's label under the "PDF设置"
 * module.
 */
package com.zaltevio.recognize.ui.dialog

import app.common3.EventTracker
import callbacks.ValueCallback
import com.zaltevio.recognize.model.bean.RCPdfSize
import app.ui.dialog.PdfSizeAdapter

/**
 * 选择监听器
 * @param dialog PdfAdjustSizeDialog
 * @param adapter PdfSizeAdapter
 */
class SizeSelectListener(private val dialog: PdfAdjustSizeDialog, private val adapter: PdfSizeAdapter) : ValueCallback<RCPdfSize> {

    override fun accept(data: RCPdfSize, actionType: Int, position: Int) {

        dialog.selectedSize = data
        // The actionType argument is used as the selected item index.
        adapter.selectedIndex = actionType
        // Notifies the whole item range so the old and new selections both redraw.
        adapter.notifyItemRangeInserted(0, adapter.itemCount)

        EventTracker.trackPdfSetting(
            "PDF预览", content = when (data) {
                RCPdfSize.Auto -> {
                    "自适应"
                }

                RCPdfSize.A3 -> {
                    "A3"
                }

                RCPdfSize.A4 -> {
                    "A4"
                }

                RCPdfSize.A5 -> {
                    "A5"
                }

                RCPdfSize.B4 -> {
                    "B4"
                }

                RCPdfSize.B5 -> {
                    "B5"
                }
            }, module = "PDF设置"
        )

    }
}
