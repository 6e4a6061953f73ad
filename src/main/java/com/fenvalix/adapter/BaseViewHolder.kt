/*
 * Inflates a row layout into a RecyclerView holder and funnels every bind through bindData, which
 * reattaches the optional click and long-click callbacks for the current item and then hands off
 * to onBindItem or onBindPayloads. Set the listener fields before binding, since they are read
 * only inside bindData.
 */
package com.fenvalix.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import callbacks.FilterCallback
import callbacks.ValueCallback
import adapter.LongClickHandler
import adapter.ViewClicks

/**
 * 泛型ViewHolder
 */
abstract class BaseViewHolder<T : Any?>(@LayoutRes layoutId: Int, container: ViewGroup) :
    RecyclerView.ViewHolder(
        LayoutInflater.from(container.context).inflate(layoutId, container, false)
    ) {
    var clickListener: ValueCallback<T>? = null
    @JvmField
    var longClickListener: FilterCallback<T>? = null
    fun bindData(
        dataBean: T?,
        dataPosition: Int,
        layoutPosition: Int,
        payloads: List<*>?
    ) {
        // Handlers are cleared first so a recycled row never keeps firing callbacks for the item
        // it showed before.
        itemView.setOnClickListener(null)
        itemView.setOnLongClickListener(null)
        // A null item leaves the row with no handlers and skips both bind hooks.
        if (dataBean == null) return
        if (null != clickListener) {
            ViewClicks.bindClick(itemView)
            {
                clickListener!!.accept(dataBean, dataPosition, layoutPosition)
            }
        }
        if (null != longClickListener) {
            itemView.setOnLongClickListener(
                LongClickHandler(
                    this,
                    dataBean,
                    dataPosition,
                    layoutPosition
                )
            )
        }
        // A null or empty payload list means a full bind; a non-empty one calls onBindPayloads,
        // which does nothing unless a subclass overrides it.
        if (payloads.isNullOrEmpty()) {
            onBindItem(dataBean, dataPosition, layoutPosition)
        } else {
            onBindPayloads(dataBean, dataPosition, layoutPosition, payloads)
        }
    }

    abstract fun onBindItem(dataBean: T, dataPosition: Int, playloadsPosition: Int)
    open fun onBindPayloads(
        dataBean: T,
        dataPosition: Int,
        playloadsPosition: Int,
        payloads: List<*>
    ) {
    }
}
