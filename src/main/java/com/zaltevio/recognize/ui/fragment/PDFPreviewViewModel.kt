/*
 * Adds nothing to PDFViewModel and passes both repositories straight to its constructor.
 */
package com.zaltevio.recognize.ui.fragment

import com.zaltevio.recognize.ui.viewmodel.PDFViewModel
import repository.OcrRecordApi
import repository.OcrResultApi

class PDFPreviewViewModel(
    mLocalRepository: OcrRecordApi,
    mOcrRepository: OcrResultApi,
) : PDFViewModel(mLocalRepository, mOcrRepository)
