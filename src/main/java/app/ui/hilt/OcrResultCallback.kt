/*
 * Callback that reports loading-state changes and each new OCR result.
 */
package app.ui.hilt

import com.zaltevio.recognize.model.bean.RCOcrResultBean

interface OcrResultCallback {
    fun onLoadingChanged(loading: Boolean)

    fun onResultChanged(result: RCOcrResultBean)
}
