/*
 * Reacts to selection changes on the box-choice image by rebuilding the edit text from the
 * selected words and switching the title between the clear-selection and select-all labels.
 */
package app.ocr.check

import app.ui.binding.RecognizeBinding2
import com.zaltevio.recognize.ui.fragment.ocr.CheckOcrTextFragment
import com.zaltevio.recognize.ui.view.BoxToChoseImageView

class CheckOcrSelectListener(private val fragment: CheckOcrTextFragment) : BoxToChoseImageView.OnSelectChangeListener {
    override fun onSelectChanged(selected: Boolean, hasSelected: Boolean) {
        // isLocked is held true while the text is replaced and reset at the end, and
        // saveEditedWords runs first so current edits are stored before setText overwrites them.
        fragment.isLocked = true
        fragment.saveEditedWords()
        val binding = fragment.binding as RecognizeBinding2
        val word = fragment.ocrResult
        // ocrResult is asserted non-null, so a null result throws before isLocked is reset.
        binding.editText.setText(fragment.buildSelectedText(word!!.wordsPosition, binding.checkBox.isChecked))
        if (selected) {
            binding.titleText.text = "清除选择"
        } else {
            binding.titleText.text = "全选"
        }
        fragment.isLocked = false
    }
}
