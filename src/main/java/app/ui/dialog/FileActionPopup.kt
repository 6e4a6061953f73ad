/*
 * Action menu for one OCR record. Move and copy open the same copy-and-move route and differ only
 * in the isMove flag. Delete, rename and share go to the listener with the stored position.
 * ocrRecord and position are mutable, so one dialog can be reused for different rows if they are
 * set before showing.
 */
package app.ui.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import app.common3.EventTracker
import app.dialog.BaseDialog
import route.RouteBuilder
import app.ui.binding.ListenerBinding
import app.ui.hilt.OcrRecordActionListener
import com.zaltevio.recognize.model.bean.RCOcrRecordBean

class FileActionPopup(
    private var context5: Context,
    private var homeClick: OcrRecordActionListener,
    var ocrRecord: RCOcrRecordBean? = null,
    var position: Int = 0
) : BaseDialog<ListenerBinding>(
    context5,
    LayoutInflater.from(context5).inflate(R.layout.dialog_file_record_menu, null), true
) {
    init {
        binding.clickListener = this
    }

    /**
     * The dialog closes first on every click. When ocrRecord is null, only that dismissal happens.
     */
    override fun onViewClick(v: View) {
        dismiss()
        when (v) {
            binding.noteView -> {
                ocrRecord?.let { record ->
                    EventTracker.instance.trackClick("文档页", name = "移动", module = "文件快捷操作")
                    // The route gets a one-item list, and dialog=true is passed along with the
                    // move flag.
                    RouteBuilder.build("/app/copyAndMove")
                        .withParcelableArrayList("recordList", arrayListOf(record))
                        .withBoolean("isMove", true)
                        .withBoolean("dialog", true)
                        .navigation(context5)
                }
            }
            binding.subtitleView -> {
                ocrRecord?.let { record ->
                    EventTracker.instance.trackClick("文档页", name = "复制", module = "文件快捷操作")
                    // This is the same route as move, but with isMove false, which selects
                    // copying.
                    RouteBuilder.build("/app/copyAndMove")
                        .withParcelableArrayList("recordList", arrayListOf(record))
                        .withBoolean("isMove", false)
                        .withBoolean("dialog", true)
                        .navigation(context5)
                }
            }
            binding.valueView -> {
                ocrRecord?.let { record ->
                    EventTracker.instance.trackClick("文档页", name = "删除", module = "文件快捷操作")
                    // position lets the listener update the matching list row after deleting.
                    homeClick.onRecordDelete(record, position)
                }
            }
            binding.hintView -> {
                ocrRecord?.let { record ->
                    EventTracker.instance.trackClick("文档页", name = "重命名", module = "文件快捷操作")
                    homeClick.onRecordRename(record, position)
                }
            }
            binding.labelView -> {
                ocrRecord?.let { record ->
                    EventTracker.instance.trackClick("文档页", name = "分享", module = "文件快捷操作")
                    homeClick.onRecordShare(record, position)
                }
            }
            // Cancel only logs the event, because the dialog was already dismissed above.
            binding.titleView -> {
                EventTracker.instance.trackClick("文档页", name = "取消", module = "文件快捷操作")
            }
        }
    }

}
