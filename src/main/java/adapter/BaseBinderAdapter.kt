package adapter

import android.content.Context
import android.view.ViewGroup
import app.ui.layout.ModuleState
import callbacks.FilterCallback
import callbacks.ResultListener
import callbacks.ValueCallback
import com.fenvalix.adapter.BaseViewHolder

abstract class BaseBinderAdapter<T> {

    open fun getDefaultItemType(): Int = 1
    var animationEnabled = false

    val data = arrayListOf<T>()
    @JvmField
    val dataObservers = arrayListOf<DataChangeListener>()
    val dataListeners = arrayListOf<ResultListener>()

    var itemClickListener: FilterCallback<T>? = null
    /**
     * Click on a row: the item, its index in this section and its adapter position. The pages set
     * it under either name (setOnItemClickListener, setOnDataChangedListener); the holder reads it.
     */
    var dataChangedListener: ValueCallback<T>? = null
    var clickListener: ValueCallback<T>?
        get() = dataChangedListener
        set(value) {
            dataChangedListener = value
        }

    @JvmField
    var animationStartPosition = 0
    var pendingRunnable: Runnable? = null
    open fun getHeaderAdapter(): BaseBinderAdapter<*>? = null

    @JvmField
    var headerLayoutCount: Int = 0
    var context: Context? = null

    abstract fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*>

    open fun getItemLayoutId(viewType: Int): Int {
        return 0
    }

    open fun onCreateHeaderViewHolder(parent: ViewGroup): BaseViewHolder<*>? {
        return null
    }

    open fun onCreateFooterViewHolder(parent: ViewGroup): BaseViewHolder<*>? {
        return null
    }

    open fun onCreateEmptyViewHolder(parent: ViewGroup): BaseViewHolder<*>? {
        return null
    }

    @JvmField
    var spanCount = 1

    open fun getItemViewType(position: Int): Int {
        return getDefaultItemType()
    }

    fun openAnimation(action: Runnable? = null): BaseBinderAdapter<T> {
        animationEnabled = true
        pendingRunnable = action
        return this
    }

    fun clear() {
        // Nothing is reported when data is already empty.
        if (data.isEmpty()) {
            return
        }
        // The count is read before clearing because the removal notice needs the old size.
        val itemCount = this.itemCount
        data.clear()
        notifyItemRangeRemoved(0, itemCount)
    }

    fun getItem(index: Int): T? {
        // Out-of-range indices, including negative ones, return null instead of throwing.
        return if (index < 0 || index >= data.size) null else data[index]
    }

    val items: List<T>
        get() = ArrayList(data)

    val itemCount: Int
        get() = data.size

    /** The number of data items, as the decorations and pages ask for it. */
    fun getDataCount(): Int = data.size

    /** When set, an empty section shows one row from onCreateHeaderViewHolder (its empty state). */
    var emptyViewEnabled = false

    fun setupEmptyView() {
        emptyViewEnabled = true
    }

    /** Set by the states listener (extensions.setupStates) when a load fails: the empty section shows its fail row. */
    var loadFailed = false

    /** The fail-state row (setupStates); none: the empty-state row stands in. */
    open fun onCreateFailHolder(parent: ViewGroup): BaseViewHolder<*>? {
        return null
    }

    /** True while the section shows its empty-state row instead of data. */
    val showsEmptyView: Boolean
        get() = emptyViewEnabled && data.isEmpty()

    /** Rows this section takes in the list: its items, or the one empty-state row. */
    val rowCount: Int
        get() = if (showsEmptyView) 1 else data.size

    /**
     * Observers are told first, then dataListeners receive the item count.
     */
    fun notifyDataSetChanged() {
        dataObservers.forEach { it.onChanged(this) }
        notifyItemCountChanged()
    }

    fun notifyAllChanged() {
        this.dataObservers.forEach {
            it.onItemRangeChangedPartial(this, 0, itemCount, headerLayoutCount)
        }
    }

    fun notifyItemInserted(position: Int) {
        this.dataObservers.forEach {
            // The last argument counts headers. With 2 headers, inserting at data index 3 passes
            // 5.
            it.onItemRangeChangedPartial(this, position, 1, headerLayoutCount + position)
        }
    }

    fun notifyItemRangeInserted(positionStart: Int, itemCount: Int) {
        this.dataObservers.forEach {
            it.onItemRangeChangedPartial(this, positionStart, itemCount, headerLayoutCount + positionStart)
        }
    }

    /**
     * Removals also report the new count to dataListeners; plain changes do not.
     */
    fun notifyItemRangeRemoved(position: Int, itemCount: Int) {
        this.dataObservers.forEach {
            it.onItemRangeRemoved(this, position, itemCount)
        }
        notifyItemCountChanged()
    }

    fun notifyItemChangedWithPayload(position: Int, payload: Any?) {
        this.dataObservers.forEach {
            it.onItemRangeChanged(this, position, 1, position + headerLayoutCount, payload)
        }
    }

    class DataChangedListener<E>(private val listener: (E, Int, Int) -> Unit) :
        ValueCallback<E> {

        override fun accept(sender: E, index: Int, indexEnd: Int) {
            listener.invoke(sender, index, indexEnd)
        }
    }

    /**
     * Reports the current data size to each ResultListener through onSuccess.
     */
    fun notifyItemCountChanged() {
        dataListeners.forEach {
            it.onSuccess(itemCount)
        }
    }

    fun notifyItemMoved(from: Int, to: Int) {
        this.dataObservers.forEach {
            it.onItemRangeInserted(this, from, to)
        }
        notifyItemCountChanged()
    }

    /**
     * Each call replaces the previous click listener.
     */
    open fun setOnItemClickListener(listener: (data: T, dataPosition: Int, layoutPosition: Int) -> Unit) {
        clickListener = DataChangedListener(listener)
    }

    fun notifyItemChanged(position: Int) {
        this.dataObservers.forEach {
            it.onItemRangeChangedPartial(this, position, 1, headerLayoutCount + position)
        }
    }

    open fun setOnDataChangedListener(listener: (sender: T, index: Int, indexEnd: Int) -> Unit) {
        // Wraps the lambda as a ValueCallback. Each call replaces the previous listener.
        dataChangedListener = DataChangedListener(listener)
    }

    /** The same listener as setOnDataChangedListener, for callers that assign it as a property. */
    @set:JvmName("setOnDataChangedListenerLambda")
    var onDataChangedListener: ((sender: T, index: Int, indexEnd: Int) -> Unit)? = null
        set(value) {
            field = value
            dataChangedListener = value?.let { DataChangedListener(it) }
        }
}
