/*
 * Contract for looking up the OCR result at a position, which is null when there is none, and for
 * toggling editing.
 */
package app.ui.hilt

import com.zaltevio.recognize.model.bean.RCOcrResultBean

interface OcrResultProvider {
    fun getOcrResult(position:Int) : RCOcrResultBean?

    fun setEditable(editable: Boolean)
}
