/*
 * When invoked, passes the captured record and its position to the grid holder's export listener,
 * or does nothing without one.
 */
package com.zaltevio.recognize.ui.vm

import com.zaltevio.recognize.model.bean.RCOcrRecordBean
import app.ui.holder.FileGridVh

class FileGridVhMenuClick(
    private val holder: FileGridVh,
    private val data: RCOcrRecordBean,
    private val dataPosition: Int
) : () -> Unit {
    override fun invoke() {
        holder.listener?.onRecordExport(data, dataPosition)
    }
}
