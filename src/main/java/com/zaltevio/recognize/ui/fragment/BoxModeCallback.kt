/*
 * Handles a box-mode event by marking the fragment as initialized and then reloading the current
 * record by its id, passing the fragment's list of ids along.
 */
package com.zaltevio.recognize.ui.fragment

import com.zaltevio.recognize.model.bean.RCEvent
import com.zaltevio.recognize.ui.viewmodel.RecordViewModel
import com.zaltevio.recognize.ui.viewmodel.getRecordById

class BoxModeCallback(private val `fragment`: OCRResultPreViewFragment) : Function1<RCEvent.BoxMode?, Unit> {
  override fun invoke(it: RCEvent.BoxMode?) {
    // Set before the reload so that, when the record arrives, the loaded-record handler refreshes
    // the existing word pages instead of rebuilding everything.
    `fragment`.initialized = true
    val model: RecordViewModel = `fragment`.viewModel
    val id: String = `fragment`.bean.id
    val list: ArrayList<String> = `fragment`.listIds
    model.getRecordById(id, listIds = list)
  }
}
