/*
 * Binds a record into rc_item_ticket_child by filling the ticket_office format string with the
 * record's childSize. The binding and the item are both cast unchecked, so a different binding
 * class or item type throws ClassCastException.
 */
package app.ui.holder

import androidx.databinding.ViewDataBinding
import android.view.ViewGroup
import app.ui.binding.MessageBinding2
import com.fenvalix.adapter.vh.BaseDbViewHolder
import com.zaltevio.recognize.R
import com.zaltevio.recognize.model.bean.RCOcrRecordBean

class ChildCountHolder(viewGroup: ViewGroup) :
    BaseDbViewHolder<Any?, ViewDataBinding>(R.layout.rc_item_ticket_child, viewGroup) {
    override fun onBindItem(any: Any?, i: Int, i1: Int) {
        (binding as MessageBinding2).tvText.text = String.format(
            (binding as MessageBinding2).tvText.context.getString(R.string.ticket_office),
            (any as RCOcrRecordBean).childSize
        )
    }
}
