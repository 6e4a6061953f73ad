/*
 * Passes a layout resource straight to DataBindingItemDelegate and adds nothing else.
 */
package app.base

import adapter.DataBindingItemDelegate
import androidx.databinding.ViewDataBinding

abstract class BaseBindingActivity<T, DB : ViewDataBinding>(layoutRes: Int) :
    DataBindingItemDelegate<T, DB>(layoutRes)
