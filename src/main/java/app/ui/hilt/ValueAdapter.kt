/*
 * Adapter whose single Int item chooses the row layout. getItemLayoutId reports the stored value,
 * or 0 when the list is empty. onCreateViewHolder picks TypeOneViewHolder for view type 1 and
 * TypeTwoViewHolder for any other type. setSelectedType replaces the item only when the type
 * changes.
 */
package app.ui.hilt

import android.view.ViewGroup
import adapter.SingleBinderAdapter
import com.fenvalix.adapter.BaseViewHolder

class ValueAdapter : SingleBinderAdapter<Int?>() {
    override fun getItemLayoutId(position: Int): Int {
        return this.firstItem ?: 0
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): BaseViewHolder<Int?> {
        return if (viewType == 1) {
            TypeOneViewHolder(viewGroup)
        } else {
            TypeTwoViewHolder(viewGroup)
        }
    }

    // Keeps a single item holding the selected type; nothing changes if it is already selected.
    fun setSelectedType(type: Int) {
        val oldType = this.firstItem
        if (oldType == null || oldType != type) {
            // The list is cleared and given the new type, so it never holds more than one entry;
            // only an insert at position 0 is announced.
            this.data.clear()
            this.data.add(type)
            notifyItemInserted(0)
        }
    }

    internal class TypeOneViewHolder(parent: ViewGroup) :
        BaseViewHolder<Int?>(2131493452, parent) {
        override fun onBindItem(item: Int?, position: Int, payloadItemCount: Int) {
            // Binding only unboxes the item, so a null item throws here.
            item!!.toInt()
        }
    }

    internal class TypeTwoViewHolder(parent: ViewGroup) :
        BaseViewHolder<Int?>(2131493453, parent) {
        override fun onBindItem(item: Int?, position: Int, payloadItemCount: Int) {
            item!!.toInt()
        }
    }
}
