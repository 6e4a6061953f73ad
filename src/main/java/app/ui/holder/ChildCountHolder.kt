package app.ui.holder

import android.view.ViewGroup
import app.ui.binding.MessageBinding2
import com.fenvalix.adapter.vh.BaseDbViewHolder
import com.zaltevio.recognize.R
import com.zaltevio.recognize.model.bean.RCOcrRecordBean

class ChildCountHolder(viewGroup: ViewGroup) :
    BaseDbViewHolder(R.layout.rc_item_ticket_child, viewGroup) {
    /**
     * Fills the R.string.ticket_office format with childSize; any must be an RCOcrRecordBean or
     * the cast throws.
     */
    override fun OooO0O0(any: Any?, i: Int, i1: Int) {
        (OooO0Oo() as MessageBinding2).tvText.text = String.format(
            (OooO0Oo() as MessageBinding2).tvText.context.getString(R.string.ticket_office),
            (any as RCOcrRecordBean).childSize
        )
    }
}
