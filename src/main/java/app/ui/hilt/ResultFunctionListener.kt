/*
 * Sends the result popup's chosen function to the translation screen. FIRSTFUN joins the
 * realTimeText of every entry in bean.ocrResult with no separator and passes index -1; SECONDFUN
 * sends only the shownResults entry at currentIndex, with that index. Any other type, and the
 * check flag, leave it doing nothing.
 */
package app.ui.hilt

import app.doodle.RecognizeResultPopup
import com.zaltevio.recognize.model.bean.RCFunctionType
import com.zaltevio.recognize.ui.fragment.OCRResultPreViewFragment

class ResultFunctionListener(
    private val fragment: OCRResultPreViewFragment
) : RecognizeResultPopup.OnFunctionChosenListener {
    override fun onFunctionChosen(
        type: RCFunctionType,
        check: Boolean,
        popup: RecognizeResultPopup
    ) {
        if (RCFunctionType.FIRSTFUN == type) {
            val builder = StringBuilder()
            fragment.bean.ocrResult.forEach {
                builder.append(it.realTimeText)
            }
            OCRResultPreViewFragment.navigateToTranslation(fragment, builder.toString(), -1)
        } else if (RCFunctionType.SECONDFUN == type) {
            //只取当前下标的结果
            if (fragment.currentIndex < fragment.shownResults().size) {
                OCRResultPreViewFragment.navigateToTranslation(
                    fragment,
                    fragment.shownResults()[fragment.currentIndex].realTimeText,
                    fragment.currentIndex
                )
            }
        }
    }
}
