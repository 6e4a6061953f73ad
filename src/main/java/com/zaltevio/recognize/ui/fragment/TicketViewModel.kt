/*
 * A RecordViewModel over the record repository, which it also exposes as localRepository7.
 */
package com.zaltevio.recognize.ui.fragment

import com.zaltevio.recognize.ui.viewmodel.RecordViewModel
import repository.OcrRecordApi

class TicketViewModel (localRepository: OcrRecordApi) : RecordViewModel(localRepository) {
    val localRepository7=localRepository

}
