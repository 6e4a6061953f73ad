/*
 * Slide dialog listing language types, with the row matching the stored language marked. Tapping a
 * row updates the adapter's selection, writes the language to SettingsStore, calls onLangSelected
 * and dismisses. Tapping the title only dismisses.
 */
package com.zaltevio.recognize.ui.dialog

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import adapter.ImagePreviewAdapter
import app.base.BaseBindingActivity
import app.dialog.BaseSlideDialog
import app.ext.setOnSingleClick
import app.ext.setVisibleOrGone
import app.settings.SettingsStore
import app.ui.binding.ImageRelativeBinding
import app.ui.binding.ListHeaderBinding2
import com.hd.rectificationlib.R
import com.zaltevio.recognize.model.bean.RCLangType
import com.zaltevio.recognize.model.bean.UIDataProvider

class SelectLangDialog : BaseSlideDialog<ListHeaderBinding2>(R.layout.dialog_select_lang) {

    var onLangSelected: ((RCLangType) -> Unit)? = null

    override fun shouldCancel(): Boolean = true

    override fun initView() {
        dataBinding.listView.layoutManager = LinearLayoutManager(context)
        dataBinding.listView.adapter = ImagePreviewAdapter(adapter)
        val list = UIDataProvider.getLangTypeList()

        val type = SettingsStore.langType
        // Last entry matching the saved language, the first entry if none matches
        var defaultIndex = 0
        list.forEachIndexed { index, item ->
            if (item.nameRes == type.nameRes) {
                defaultIndex = index
            }
        }
        // The selection index is set before the items arrive, so the first bind already marks the
        // saved language.
        adapter.selectedIndex = defaultIndex
        adapter.notifyDataSetChanged()
        adapter.setItems(list)
        // Only the item and its index are used; the payload is ignored.
        adapter.setOnDataChangedListener { data, i, payload ->
            adapter.selectedIndex = i
            adapter.notifyDataSetChanged()
            SettingsStore.langType = data
            onLangSelected?.invoke(data)
            dismissDialog(true)
        }

        dataBinding.titleView.setOnSingleClick {
            dismissDialog(true)
        }
    }

    /**
     * Created at construction, before initView runs, which is why initView can configure it.
     */
    val adapter = LangAdapter()

    class LangAdapter : BaseBindingActivity<RCLangType, ViewDataBinding>(R.layout.item_select_lang) {

        var selectedIndex = 0
        override fun bindItem(dataBinding: ViewDataBinding, data: RCLangType, position: Int, i: Int) {
            // The cast assumes the item layout binds to ImageRelativeBinding; any other binding
            // type throws ClassCastException.
            val t = dataBinding as ImageRelativeBinding
            t.run {
                titleText.setText(data.nameRes)
                // Rows compare their position with selectedIndex, so a change to it shows only
                // after a rebind such as notifyDataSetChanged.
                imageView.setVisibleOrGone(position == selectedIndex)
                titleText.isSelected = position == selectedIndex
            }
        }
    }

}
