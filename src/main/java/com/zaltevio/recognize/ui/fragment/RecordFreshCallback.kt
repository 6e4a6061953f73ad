/*
 * Reloads the fragment's current record by id, with its id list, on a refresh event. Unlike the
 * box-mode handler, it leaves initialized as it is, so the load rebuilds the pages unless the flag
 * is already set.
 */
package com.zaltevio.recognize.ui.fragment

import com.zaltevio.recognize.model.bean.RCEvent
import com.zaltevio.recognize.ui.viewmodel.RecordViewModel
import com.zaltevio.recognize.ui.viewmodel.getRecordById

class RecordFreshCallback(private val `fragment`: OCRResultPreViewFragment) : Function1<RCEvent.RecordFresh?, Unit> {
  override fun invoke(it: RCEvent.RecordFresh?) {
    val model: RecordViewModel = `fragment`.viewModel
    val id: String = `fragment`.bean.id
    val list: ArrayList<String> = `fragment`.listIds
    model.getRecordById(id, listIds = list)
  }
}
