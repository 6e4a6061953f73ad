package com.zaltevio.recognize.ui.fragment

import app.ocr.OcrViewModel
import repository.OcrRecordApi
import repository.OcrResultApi

/**
 * Adds nothing; both repositories go to OcrViewModel unchanged.
 */
class ViewModule(mLocalRepository: OcrRecordApi,
                 mOcrRepository: OcrResultApi) : OcrViewModel(mLocalRepository, mOcrRepository)
