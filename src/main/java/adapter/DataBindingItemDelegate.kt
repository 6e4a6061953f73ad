/*
 * Binds list items through a data-binding layout: each view holder it creates is a
 * DataBindingViewHolder for layoutId, which calls back into bindItem or bindItemWithPayloads.
 */
package adapter

import android.view.ViewGroup

import androidx.databinding.ViewDataBinding

import com.fenvalix.adapter.BaseViewHolder

abstract class DataBindingItemDelegate<T, DB : ViewDataBinding>(val layoutId: Int) : BaseListAdapter<T>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> =
        DataBindingViewHolder(parent, this as DataBindingItemDelegate<Any?, ViewDataBinding>, layoutId)

    abstract fun bindItem(binding: DB, item: T, position: Int, viewType: Int)

    // Partial updates are ignored unless a subclass overrides this
    open fun bindItemWithPayloads(binding: DB, item: T, position: Int, viewType: Int, payloads: List<*>) {
    }
}
