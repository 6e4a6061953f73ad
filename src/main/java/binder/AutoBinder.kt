package binder

import adapter.DataBindingItemDelegate
import androidx.databinding.ViewDataBinding

/**
 * Item binder for one layout whose rows get the layout's binding type directly in onBind.
 */
abstract class AutoBinder<DB : ViewDataBinding>(layoutId: Int) : DataBindingItemDelegate<Any, DB>(layoutId) {

    abstract fun onBind(holder: DB, data: Any, position: Int, realPosition: Int)

    override fun bindItem(binding: DB, item: Any, position: Int, viewType: Int) =
        onBind(binding, item, position, position)
}
