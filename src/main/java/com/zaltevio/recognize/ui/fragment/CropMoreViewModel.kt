package com.zaltevio.recognize.ui.fragment

import app.ocr.OcrViewModel
import repository.OcrRecordApi
import repository.OcrResultApi

/**
 * Adds nothing of its own; both repositories pass straight through to OcrViewModel.
 */
class CropMoreViewModel constructor(
    mLocalRepository: OcrRecordApi,
    mOcrRepository: OcrResultApi
) : OcrViewModel(mLocalRepository, mOcrRepository)
