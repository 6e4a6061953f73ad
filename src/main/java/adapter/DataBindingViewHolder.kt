package adapter

import android.view.ViewGroup

import androidx.databinding.ViewDataBinding

import com.fenvalix.adapter.vh.BaseDbViewHolder

/**
 * Holder that hands every bind back to the delegate that created it.
 */
class DataBindingViewHolder(
    parent: ViewGroup,
    val delegate: DataBindingItemDelegate<Any?, ViewDataBinding>,
    layoutId: Int
) : BaseDbViewHolder<Any?, ViewDataBinding>(layoutId, parent) {
    override fun OooO0O0(data: Any?, position: Int, viewType: Int) {
        // OooO0Oo() supplies the binding object passed to the delegate.
        delegate.bindItem(OooO0Oo(), data, position, viewType)
    }

    override fun OooO0OO(data: Any?, position: Int, viewType: Int, payloads: List<*>) {
        // Partial binds also go to the delegate.
        delegate.bindItemWithPayloads(OooO0Oo(), data, position, viewType, payloads)
    }
}
