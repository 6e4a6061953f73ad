/*
 * Adapter delegate for the file-sort list with six fixed options, each holding a label, a field
 * and a direction. It tracks one selected row. On a tap it moves the check mark, saves the
 * position to SettingsStore and passes the chosen ItemSort to onSelected.
 */
package com.zaltevio.recognize.ui.dialog

import androidx.databinding.ViewDataBinding
import adapter.DataBindingItemDelegate
import app.ext.setVisibleOrGone
import app.settings.SettingsStore
import app.ui.binding.ImageTextBaseBinding
import app.ui.dialog.ItemSort
import com.zaltevio.recognize.R

class FileSortVm(
    initialIndex: Int,
    onSelected: (ItemSort) -> Unit
) : DataBindingItemDelegate<ItemSort, ViewDataBinding>(R.layout.image_text) {
    /**
     * Not checked against the list, so a value outside 0..5 leaves every row unchecked.
     */
    var selectedIndex: Int = initialIndex

    init {
        setItems(
            listOf(
                ItemSort("修改时间（从新到旧）", "updateTime", "DESC"),
                ItemSort("修改时间（从旧到新）", "updateTime", "ASC"),
                ItemSort("创建时间（从新到旧）", "createTime", "DESC"),
                ItemSort("创建时间（从旧到新）", "createTime", "ASC"),
                ItemSort("文档名字（从A到Z）", "firstLetter", "ASC"),
                ItemSort("文档名字（从Z到A）", "firstLetter", "DESC"),
            )
        )
        this.setOnItemClickListener { data, position, _ ->
            notifyItemChanged(selectedIndex.also { selectedIndex = position })
            notifyItemChanged(selectedIndex)
            // Saved before onSelected runs, so the next instance opens with this row selected.
            SettingsStore.fileSortItemPosition = position
            onSelected(data)
        }
    }

    override fun bindItem(dataBinding: ViewDataBinding, data: ItemSort, position: Int, type: Int) {
        dataBinding as ImageTextBaseBinding
        with(dataBinding) {
            textView.text = data.name
            // The check icon and the text's selected state both follow selectedIndex.
            ivCheck.setVisibleOrGone(position == selectedIndex)
            textView.isSelected = position == selectedIndex
        }
    }
}
