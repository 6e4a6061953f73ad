/*
 * Removes one PDF option from both the adapter's chosen files and its displayed items, then
 * reports the remaining file count.
 */
package com.zaltevio.recognize.ui.fragment.pdf

import com.zaltevio.recognize.model.bean.PdfOptions
import pdf.PdfFileAdapter

class MergePdfDeleteFileAction(val adapter: PdfFileAdapter, val data: PdfOptions) : Function0<Unit> {
    override fun invoke() {
        val option = data
        adapter.run {
            files.remove(option)
            removeItem(option)
            onDeleteClick(files.size)
        }
    }
}
