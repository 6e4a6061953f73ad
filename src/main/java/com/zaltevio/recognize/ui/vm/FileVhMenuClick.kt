/*
 * When invoked, passes the captured record and its adapter position to the holder's export
 * listener, or does nothing without one.
 */
package com.zaltevio.recognize.ui.vm

import com.zaltevio.recognize.model.bean.RCOcrRecordBean
import app.ui.holder.FileRecordVh

class FileVhMenuClick(
    private val holder: FileRecordVh,
    private val data: RCOcrRecordBean,
    private val adapterPosition: Int
) : () -> Unit {
    override fun invoke() {
        holder.listener?.onRecordExport(data, adapterPosition)
    }
}
