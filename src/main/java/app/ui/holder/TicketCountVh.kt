/*
 * Shows a record's child count in a single text view by formatting the ticket_office string with
 * it.
 */
package app.ui.holder

import androidx.databinding.ViewDataBinding
import android.view.ViewGroup
import com.fenvalix.adapter.vh.BaseDbViewHolder
import com.zaltevio.recognize.R
import com.zaltevio.recognize.model.bean.RCOcrRecordBean
import app.ui.binding.TextViewBinding2

class TicketCountVh(
    group: ViewGroup
) :
    BaseDbViewHolder<Any?, ViewDataBinding>(R.layout.text_view, group) {
    override fun onBindItem(data: Any?, position: Int, viewType: Int) {
        val bean = data as RCOcrRecordBean
        val binding = mDataBinding as TextViewBinding2
        // String.format uses the default locale, and the string must hold a placeholder that
        // accepts an Int.
        binding.tvText.text =
            String.format(binding.tvText.context.getString(R.string.ticket_office), bean.childSize)
    }
}
