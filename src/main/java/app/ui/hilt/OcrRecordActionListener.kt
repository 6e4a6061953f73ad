/*
 * Callbacks for the edit, delete, share, export and rename actions on an OCR record, each given
 * the record bean and its position.
 */
package app.ui.hilt

import com.zaltevio.recognize.model.bean.RCOcrRecordBean

interface OcrRecordActionListener {
    fun onRecordEdit(bean: RCOcrRecordBean, position: Int)

    fun onRecordDelete(bean: RCOcrRecordBean, position: Int)

    fun onRecordShare(bean: RCOcrRecordBean, position: Int)

    fun onRecordExport(bean: RCOcrRecordBean, position: Int)

    fun onRecordRename(bean: RCOcrRecordBean, position: Int)
}
