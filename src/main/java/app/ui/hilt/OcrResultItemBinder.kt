/*
 * Binds an OCR record row that holds a nested list of ticket previews. The row fills the shared
 * tickets list from the record's a4Image and either shows those tickets or, when there are none,
 * tells the adapter's listeners whether recognition succeeded or failed.
 */
package app.ui.hilt

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import adapter.ImagePreviewAdapter
import app.base.BaseBindingActivity
import app.ui.binding.RecyclerPanelBinding4
import com.zaltevio.recognize.model.bean.RCOcrRecordBean
import com.zaltevio.recognize.model.bean.RCTicketInfo
import com.zaltevio.recognize.ui.fragment.ContentItemVm

class OcrResultItemBinder(
    val block: () -> Unit = {},
) :
    BaseBindingActivity<RCOcrRecordBean, ViewDataBinding>(R.layout.item_ocr_result) {

    val tickets = arrayListOf<RCTicketInfo>()

    override fun bindItem(dataBinding: ViewDataBinding, data: RCOcrRecordBean, position: Int, viewType: Int) {
        (dataBinding as RecyclerPanelBinding4).apply {
            // Reuses a ContentItemVm kept in the recycler's tag if there is one. Otherwise it
            // builds one with the block callback and sets it up as a vertical list through
            // ImagePreviewAdapter.
            val ticketAdapter = recyclerView.tag?.let { it as ContentItemVm } ?: let {
                ContentItemVm(block).apply{
                    recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
                    recyclerView.adapter = ImagePreviewAdapter(this)
                }
            }
            // tickets is shared by all binds, so it is cleared before it is refilled from this
            // record.
            tickets.clear()
            tickets.addAll(data.a4Image.info_2)
            // Three outcomes: tickets found are shown; no tickets after recognition reports
            // success with 0; no tickets and not recognized reports failure with code -1.
            if (tickets.isNotEmpty()) {
                ticketAdapter.setItems(tickets)
            } else if (data.a4Image.isOcr) {
                ticketAdapter.dataListeners.forEach {
                    it.onSuccess(0)
                }
            } else {
                ticketAdapter.dataListeners.forEach {
                    it.onFail(-1, "")
                }
            }
        }
    }
}
