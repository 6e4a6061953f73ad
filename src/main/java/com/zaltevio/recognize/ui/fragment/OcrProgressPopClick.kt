/*
 * On a tap of the progress popup, asks the fragment's view model to cancel the batch.
 */
package com.zaltevio.recognize.ui.fragment

class OcrProgressPopClick(private val fragment: OCRResultPreViewFragment) : () -> Unit {

    override fun invoke() {
        fragment.viewModel.cancelBatch()
    }
}
