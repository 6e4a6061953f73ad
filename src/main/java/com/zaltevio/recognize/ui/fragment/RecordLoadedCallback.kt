/*
 * Applies a loaded record to the fragment: it stores the record, shows its name and resets the
 * temporary text. Depending on the one-shot initialized flag, it then either refreshes the
 * existing word pages or rebuilds the pictures and words. In both cases it finishes by showing the
 * error-correction popup and updating the toolbar.
 */
package com.zaltevio.recognize.ui.fragment

import app.ui.binding.MainPageBinding
import com.zaltevio.recognize.model.bean.RCOcrRecordBean

class RecordLoadedCallback(
    private val `fragment`: OCRResultPreViewFragment,
    private val dataBinding: MainPageBinding,
) : Function1<RCOcrRecordBean, Unit> {
  override fun invoke(it: RCOcrRecordBean) {
    `fragment`.bean = it
    dataBinding.labelB.setText(it.recordName)
    `fragment`.updateActionVisibility()
    `fragment`.resetTempText()
    val f = `fragment`.wordsFragments
    // The flag is cleared here, so only the first load after a box-mode event takes the refresh
    // path.
    if (`fragment`.initialized) {
      `fragment`.initialized = false
      f?.forEach {
        if (it is RCOcrWordsFragment) {
          it.refreshIfResumed()
        }
      }
    } else {
      // Full rebuild. The indicator then shows the unchanged currentIndex.
      `fragment`.initPictures()
      `fragment`.initWords()
      `fragment`.updatePageIndicator(`fragment`.currentIndex)
    }
    `fragment`.showErrorCorrectionPop()
    `fragment`.updateToolbarButtons()
  }
}
