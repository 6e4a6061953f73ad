package com.zaltevio.recognize.model.repository.impl

import com.zaltevio.recognize.model.ex.OcrException
import app.settings.RenderCallback

/**
 * Render callback used by [OcrRepositoryImpl.quickTransform]: collects the
 * rendered images, reports progress and fails with an [OcrException] on error.
 */
class QuickTransformRenderCallback(
    private val photoList: ArrayList<String>,
    private val block: ((Int) -> Unit)?
) : RenderCallback {

    override fun onProgress(progress: Int) {
        block?.invoke(progress)
    }

    override fun onFinished(list: ArrayList<String>) {
        // Appends, so entries already in photoList are kept.
        photoList.addAll(list)
    }

    override fun onError(e: String?) {
        // Throws instead of reporting, so the failure leaves the renderer; the message e is
        // discarded.
        throw OcrException(20012)
    }
}
