/*
 * Adapts RenderCallback so finished page paths fill the caller's list and progress reaches an
 * optional lambda.
 */
package com.zaltevio.recognize.model.repository.impl

import app.settings.RenderCallback
import com.zaltevio.recognize.model.ex.OcrException

class Pdf2ImagePreviewCallback(private val results: ArrayList<String>, private val progressCallback: ((Int) -> Unit)?) :
    RenderCallback {
    override fun onFinished(list: ArrayList<String>) {
        // Appends rather than replaces, so paths from earlier calls stay in the list.
        results.addAll(list)
    }

    override fun onProgress(progress: Int) {
        progressCallback?.invoke(progress)
    }

    override fun onError(message: String?) {
        // The message is dropped; whoever invokes onError gets OcrException(20012).
        throw OcrException(20012)
    }
}
