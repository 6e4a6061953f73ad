/*
 * Passes each OCR progress value, unchanged, to the popup held by the fragment's ocrProgressPop.
 */
package com.zaltevio.recognize.ui.fragment

class OcrProgressCallback(private val `fragment`: OCRResultPreViewFragment) : Function1<Int, Unit> {
  override fun invoke(it: Int) {
    `fragment`.ocrProgressPop.value.updateProgress(it)
  }
}
