/*
 * Provides a single-view-type list adapter on top of BaseBinderAdapter. Each mutator edits the
 * inherited data list and records itemCount before the change. It then passes the old and new
 * counts to notifySizeChanged or notifyItemCountChanged, which pick notify calls by comparing the
 * two sizes. Every position reports getDefaultItemType() as its view type, and a FooterAdapter is
 * returned as the header adapter only when that type exceeds 1.
 */
package adapter

abstract class BaseListAdapter<T> : BaseBinderAdapter<T>() {

    override fun getHeaderAdapter(): BaseBinderAdapter<*>? =
        if (getDefaultItemType() > 1) FooterAdapter() else null

    final override fun getItemViewType(position: Int): Int = getDefaultItemType()

    open fun insertItem(index: Int, item: T) {
        var index = index
        // Out-of-range indexes are clamped rather than rejected: with 4 items, -3 inserts at 0 and
        // 10 inserts at 4.
        if (index < 0) index = 0
        if (index > data.size) index = data.size
        // The count is read before the add so the notify call can compare the old and new sizes.
        val preSize = itemCount
        data.add(index, item)
        notifyItemCountChanged(preSize, itemCount, index)
    }

    /**
     * Replaces the data with this one item.
     */
    fun setItem(item: T) {
        setItems(listOf(item))
    }

    open fun addItem(item: T) {
        val newDataSource: MutableList<T> = ArrayList()
        newDataSource.add(item)
        setItems(newDataSource)
    }

    open fun addAll(newDataSource: List<T>) {
        var startIndex = itemCount
        if (newDataSource.isNotEmpty()) {
            if (startIndex < 0) startIndex = 0
            if (startIndex > data.size) startIndex = data.size
            val preSize = itemCount
            data.addAll(startIndex, newDataSource)
            notifySizeChanged(preSize, itemCount)
        }
    }

    open fun removeItemAt(position: Int) {
        // Out-of-range positions return without changing data or notifying.
        if (position < 0 || position >= itemCount) return
        val preSize = itemCount
        data.removeAt(position)
        notifyItemCountChanged(preSize, itemCount, position)
    }

    open fun removeItem(item: T) {
        // An item not in the list gives indexOf -1, which removeItemAt ignores.
        removeItemAt(data.indexOf(item))
    }

    open fun setItems(newDataSource: List<T>) {
        // Empty input goes to clear() instead of the size-based notify path.
        if (newDataSource.isEmpty()) {
            clear()
            return
        }
        val preSize = itemCount
        if (data.isNotEmpty()) data.clear()
        data.addAll(newDataSource)
        notifySizeChanged(preSize, itemCount)
    }

    /**
     * preSize 当前数据列表的大小
     * newSize 要添加到的新数据列表的大小
     */
    fun notifySizeChanged(preSize: Int, newSize: Int) {
        if (preSize == newSize) {
            notifyItemRangeInserted(0, newSize)
        } else if (preSize > newSize) {
            notifyItemRangeInserted(0, newSize)
            notifyItemRangeRemoved(newSize, preSize - newSize)
        } else {
            notifyItemRangeInserted(0, preSize)
            notifyItemMoved(preSize, newSize - preSize)
        }
    }

    /**
     * preSize 当前列表的长度
     * newSize 要更新的列表的长度
     */
    fun notifyItemCountChanged(preSize: Int, newSize: Int, index: Int) {
        if (preSize == newSize) {
            notifyItemRangeInserted(0, newSize)
        } else if (preSize > newSize) {
            notifyItemRangeRemoved(index, preSize - newSize)
        } else {
            notifyItemMoved(index, newSize - preSize)
        }
    }
}
