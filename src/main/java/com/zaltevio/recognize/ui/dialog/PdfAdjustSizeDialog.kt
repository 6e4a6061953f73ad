/*
 * Shows the PDF page sizes in a two-column grid and lets the user pick one. The current choice is
 * held in selectedSize, which SizeSelectListener updates when the adapter reports a selection.
 * pdfConfig.size is written only when the subtitle is clicked, and then pdfConfig is passed to
 * onConfirm. A title click dismisses without touching the config.
 */
package com.zaltevio.recognize.ui.dialog

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import adapter.ImagePreviewAdapter
import com.zaltevio.recognize.R
import com.zaltevio.recognize.model.bean.RCPdfConfig
import com.zaltevio.recognize.model.bean.RCPdfSize
import app.ui.binding.ListHeaderBinding3
import app.decoration.SpacingItemDecoration
import app.dialog.BaseBindingDialog
import app.ext.setOnSingleClick
import app.ui.dialog.PdfSizeAdapter

class PdfAdjustSizeDialog(val pdfConfig: RCPdfConfig, val onConfirm: (RCPdfConfig) -> Unit) : BaseBindingDialog<ListHeaderBinding3>(R.layout.dialog_pdf_adjust_size) {


    /**
     * The adapter is created lazily, and its selection callback is bound to this dialog and to the
     * adapter itself.
     */
    val sizeVm: PdfSizeAdapter by lazy {
        PdfSizeAdapter().apply {
            dataChangedListener = SizeSelectListener(this@PdfAdjustSizeDialog, this)
        }
    }

    /**
     * Starts from the config's size, so confirming without picking anything keeps the current
     * size.
     */
    var selectedSize: RCPdfSize = pdfConfig.size

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)


        dataBinding.listView.layoutManager = GridLayoutManager(requireContext(), 2)
        dataBinding.listView.addItemDecoration(SpacingItemDecoration(sizeVm, 45, 30))
        val adapter = ImagePreviewAdapter(sizeVm)
        dataBinding.listView.adapter = adapter

        // indexOf returns -1 if the config's size is not among the adapter's items.
        sizeVm.selectedIndex = sizeVm.items.indexOf(pdfConfig.size)
        // Runs after the adapter is attached, so every item is drawn with the selection already
        // set.
        sizeVm.notifyItemRangeInserted(0, sizeVm.itemCount)


        dataBinding.titleText.setOnSingleClick {

            dismissDialog(true)
        }
        dataBinding.subtitleText.setOnSingleClick {

            dismissDialog(true)

            pdfConfig.size = selectedSize

            onConfirm.invoke(pdfConfig)
        }
    }
}
