/*
 * Copies recognition text to the clipboard when a function is chosen in the result popup. FIRSTFUN
 * copies the whole result: either the object recognition string or all OCR pieces joined together.
 * SECONDFUN copies only the entry at currentIndex in shownResults. Any other type does nothing,
 * and selected and box are not used.
 */
package app.ui.hilt

import com.zaltevio.recognize.model.bean.RCFunctionType
import com.zaltevio.recognize.ui.fragment.OCRResultPreViewFragment
import app.doodle.RecognizeResultPopup as ResultCallbackBox

class OcrPreviewCopyCallback(@JvmField val fragment: OCRResultPreViewFragment) : ResultCallbackBox.OnFunctionChosenListener {
    override fun onFunctionChosen(type: RCFunctionType, selected: Boolean, box: ResultCallbackBox) {
        if (RCFunctionType.FIRSTFUN == type) {
            if (fragment.bean.isObjectRecognition) {
                // A null recognition string is copied as an empty string.
                fragment.copyToClipboard(fragment.bean.getRecognitionResultString() ?: "")
            } else {
                // Pieces are appended with no separator, e.g. "ab" and "cd" become "abcd".
                val sb = StringBuilder()
                for (resultBean in fragment.bean.ocrResult) {
                    sb.append(resultBean.realTimeText)
                }
                fragment.copyToClipboard(sb.toString())
            }
        } else if (RCFunctionType.SECONDFUN == type) {
            if (fragment.bean.isObjectRecognition) {
                // currentIndex must lie within the results shown, or get throws.
                fragment.copyToClipboard(fragment.shownResults().get(fragment.currentIndex).recognitionResultString ?: "")
            } else {
                fragment.copyToClipboard(fragment.shownResults().get(fragment.currentIndex).realTimeText)
            }
        }
    }
}
