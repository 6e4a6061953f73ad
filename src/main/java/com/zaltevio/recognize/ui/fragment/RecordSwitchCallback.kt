/*
 * Switches the fragment to another record. It always rebuilds the pictures and words and starts at
 * the first page.
 */
package com.zaltevio.recognize.ui.fragment

import com.zaltevio.recognize.model.bean.RCOcrRecordBean

class RecordSwitchCallback(private val `fragment`: OCRResultPreViewFragment) : Function1<RCOcrRecordBean,
    Unit> {
  override fun invoke(it: RCOcrRecordBean) {
    `fragment`.bean = it
    // Reset before updatePageIndicator, so the indicator shows page 0 for the new record.
    `fragment`.currentIndex = 0
    `fragment`.updateActionVisibility()
    `fragment`.resetTempText()

    `fragment`.updatePageIndicator(`fragment`.currentIndex)
    `fragment`.initPictures()
    `fragment`.initWords()

    `fragment`.showErrorCorrectionPop()
    `fragment`.updateToolbarButtons()
  }
}
