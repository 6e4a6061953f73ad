package app.ui.error

import android.view.ViewGroup
import com.fenvalix.adapter.BaseViewHolder
import com.zaltevio.frame.R

/**
 * Row for a record view type no holder handles: shows an empty footer row, binds nothing.
 */
class ErrorMessages(group: ViewGroup) : BaseViewHolder<Any?>(R.layout.rv_item_footer_normal, group) {
    override fun onBindItem(dataBean: Any?, dataPosition: Int, playloadsPosition: Int) {
    }
}
