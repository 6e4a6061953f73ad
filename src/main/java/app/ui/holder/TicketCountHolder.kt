/*
 * Binds a record into rc_item_ticket_sign by filling the ticket_office format string with its
 * childSize. The cast to LabelBinding4 and the cast to RCOcrRecordBean both throw
 * ClassCastException on any other type.
 */
package app.ui.holder

import androidx.databinding.ViewDataBinding
import android.view.ViewGroup
import app.ui.binding.LabelBinding4
import com.fenvalix.adapter.vh.BaseDbViewHolder
import com.zaltevio.recognize.R
import com.zaltevio.recognize.model.bean.RCOcrRecordBean

class TicketCountHolder(viewGroup: ViewGroup) :
    BaseDbViewHolder<Any?, ViewDataBinding>(R.layout.rc_item_ticket_sign, viewGroup) {
    override fun onBindItem(any: Any?, i: Int, i1: Int) {
        (binding as LabelBinding4).tvText.text = String.format(
            (binding as LabelBinding4).tvText.context.getString(R.string.ticket_office),
            (any as RCOcrRecordBean).childSize
        )
    }
}
