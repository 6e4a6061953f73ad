package banner

import android.content.Context
import android.view.ViewGroup

/**
 * Creates and fills the page views of a banner for items of type T.
 */
interface ItemBinderFactory<T> {
    fun getItemViewType(position: Int): Int

    fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int, position: Int): ItemViewHolder

    fun onBindViewHolder(context: Context, holder: ItemViewHolder, position: Int, item: T)
}
