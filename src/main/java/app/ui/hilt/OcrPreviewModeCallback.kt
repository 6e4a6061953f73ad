/*
 * Maps popup choices to the share dialog. FIRSTFUN opens it with argument 1 and SECONDFUN with 0.
 * Any other type does nothing.
 */
package app.ui.hilt

import com.zaltevio.recognize.model.bean.RCFunctionType
import com.zaltevio.recognize.ui.fragment.OCRResultPreViewFragment
import app.doodle.RecognizeResultPopup as ResultCallbackBox

class OcrPreviewModeCallback(@JvmField val fragment: OCRResultPreViewFragment) : ResultCallbackBox.OnFunctionChosenListener {
    override fun onFunctionChosen(type: RCFunctionType, selected: Boolean, box: ResultCallbackBox) {
        if (RCFunctionType.FIRSTFUN == type) {
            fragment.showShareDialog(1)
        } else if (RCFunctionType.SECONDFUN == type) {
            fragment.showShareDialog(0)
        }
    }
}
