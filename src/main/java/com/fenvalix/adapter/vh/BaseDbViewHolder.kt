/*
 * Adds a data-binding object for the row view that the base constructor has already inflated.
 */
package com.fenvalix.adapter.vh

import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.fenvalix.adapter.BaseViewHolder

open abstract class BaseDbViewHolder<T:Any?,DB : ViewDataBinding>(@LayoutRes layoutId: Int, container: ViewGroup) :
    BaseViewHolder<T>(layoutId,container) {

    /**
     * Created lazily on first access, so it binds to the finished itemView.
     */
    val binding:DB by lazy {
        DataBindingUtil.bind<DB>(itemView)!!
    }

    /** Same binding under the name some holders use. */
    val mDataBinding: DB get() = binding
}
