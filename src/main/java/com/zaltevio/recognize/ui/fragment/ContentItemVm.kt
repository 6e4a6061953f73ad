/*
 * Shows each RCTicketInfo as a row with a "title:" label and an editable content field, and writes
 * every edit straight back into that item's content. Rows are reused, so each bind first detaches
 * the old edit listener, fills the field, sets the bottom margin, and then attaches a new listener
 * for the current item. Header positions get an empty placeholder. The failure state shows a
 * button that calls the block passed to the constructor.
 */
package com.zaltevio.recognize.ui.fragment

import android.view.ViewGroup
import adapter.DataBindingItemDelegate
import app.util.FontUtils as AppContext
import app.ui.binding.EditTextBinding4
import app.ui.binding.SingleTextBinding2
import app.ui.layout.ModuleState
import com.hd.rectificationlib.R
import com.fenvalix.adapter.BaseViewHolder
import com.fenvalix.adapter.vh.BaseDbViewHolder
import com.zaltevio.recognize.model.bean.RCTicketInfo
import adapter.bindClick
import extensions.setupStates

class ContentItemVm(val block: () -> Unit = {}) :
    DataBindingItemDelegate<RCTicketInfo, EditTextBinding4>(R.layout.item_result_content) {

    init {
        setupStates()
    }

    // Extra bottom margin in pixels, used only on the last row.
    val itemBottomMargin = AppContext.appContext.resources.getDimensionPixelOffset(R.dimen.q108)

    override fun onCreateHeaderViewHolder(parent: ViewGroup) =
        PlaceholderViewHolder(parent)

    // The holder gets this delegate so its button can call block.
    override fun onCreateFailHolder(parent: ViewGroup) =
        OcrButtonViewHolder(parent, this)

    override fun bindItem(
        dataBinding: EditTextBinding4,
        data: RCTicketInfo,
        position: Int,
        viewType: Int
    ) {
        dataBinding.titleView.text = "${data.title}:"
        // Detach the listener before setText so the text loaded here is not written into the item
        // this reused row showed before.
        dataBinding.editText.onEditChange = {}
        dataBinding.editText.setText(data.content)
        dataBinding.contentLayout.let {
            val params = it.layoutParams as ViewGroup.MarginLayoutParams
            // With 5 items, position 4 gets itemBottomMargin and positions 0–3 get 0. The reset is
            // needed because a reused row may still hold the last-row margin.
            if (position == itemCount - 1) {
                params.bottomMargin = itemBottomMargin
            } else {
                params.bottomMargin = 0
            }
            it.layoutParams = params
        }
        // The listener is attached only after the field is filled, so only edits made by the user
        // change data.content.
        dataBinding.editText.onEditChange = { data.content = it }
    }

    class PlaceholderViewHolder(parent: ViewGroup) :
        BaseViewHolder<ModuleState>(R.layout.item_placeholder, parent) {
        override fun onBindItem(
            data: ModuleState,
            position: Int,
            viewType: Int
        ) = Unit
    }

    class OcrButtonViewHolder(parent: ViewGroup, private val adapter: ContentItemVm) :
        BaseDbViewHolder<ModuleState, SingleTextBinding2>(R.layout.item_apply_ticket_bottom_button, parent) {

        override fun onBindItem(data: ModuleState, position: Int, viewType: Int) {
            val view = mDataBinding.textView
            view.bindClick { adapter.block() }
        }
    }
}
