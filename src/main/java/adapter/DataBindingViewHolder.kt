/*
 * Forwards binding from a BaseDbViewHolder built for layoutId to its delegate, passing the
 * holder's binding with the item, position and view type.
 */
package adapter

import android.view.ViewGroup

import androidx.databinding.ViewDataBinding

import com.fenvalix.adapter.vh.BaseDbViewHolder

class DataBindingViewHolder(
    parent: ViewGroup,
    val delegate: DataBindingItemDelegate<Any?, ViewDataBinding>,
    layoutId: Int
) : BaseDbViewHolder<Any?, ViewDataBinding>(layoutId, parent) {
    override fun onBindItem(data: Any?, position: Int, viewType: Int) {
        // binding supplies the binding object passed to the delegate.
        delegate.bindItem(binding, data, position, viewType)
    }

    override fun onBindPayloads(data: Any?, position: Int, viewType: Int, payloads: List<*>) {
        // Payload binds go to bindItemWithPayloads, which does nothing unless overridden.
        delegate.bindItemWithPayloads(binding, data, position, viewType, payloads)
    }
}
