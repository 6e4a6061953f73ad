package holder

import android.view.ViewGroup
import com.fenvalix.adapter.BaseViewHolder
import com.zaltevio.frame.R

/**
 * The single footer row of FooterAdapter; its Int item carries nothing to show.
 */
class IntViewHolder(parent: ViewGroup) : BaseViewHolder<Int>(R.layout.rv_item_footer_normal, parent) {
    override fun onBindItem(dataBean: Int, dataPosition: Int, playloadsPosition: Int) {
    }
}
