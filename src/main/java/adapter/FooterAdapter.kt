/*
 * Starts with a single Int item, 0, and creates an IntViewHolder for its views.
 */
package adapter

import android.view.ViewGroup

import com.fenvalix.adapter.BaseViewHolder

import holder.IntViewHolder

class FooterAdapter : SingleBinderAdapter<Int>() {
    init {
        data.add(0)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<Int> =
        IntViewHolder(parent)
}
