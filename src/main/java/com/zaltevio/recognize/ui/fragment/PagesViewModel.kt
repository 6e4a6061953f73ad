/*
 * Hands the record repository to RecordViewModel and adds no behavior.
 */
package com.zaltevio.recognize.ui.fragment

import com.zaltevio.recognize.ui.viewmodel.RecordViewModel
import repository.OcrRecordApi

class PagesViewModel(localRepository: OcrRecordApi) : RecordViewModel(localRepository)
