package com.zaltevio.recognize.ui.fragment.pdf

import com.zaltevio.recognize.model.bean.PdfOptions
import ui.MergePdfVm

class MergePdfVmOnBindData1(val adapter: MergePdfVm, val data: PdfOptions) : Function0<Unit> {
    override fun invoke() {
        adapter.run {
            items.remove(data)
            // The reported count is taken after removal.
            onItemRemoved(data)
            onDeleteClick(items.size)
        }
    }
}
