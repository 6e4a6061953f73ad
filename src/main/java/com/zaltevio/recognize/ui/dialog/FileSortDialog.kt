package com.zaltevio.recognize.ui.dialog

import androidx.recyclerview.widget.LinearLayoutManager
import adapter.ImagePreviewAdapter
import app.dialog.BaseSlideDialog
import app.ext.setOnSingleClick
import app.settings.SettingsStore
import app.ui.binding.ListBinding6
import app.ui.dialog.ItemSort
import com.zaltevio.recognize.R

// The default callback gives the no-argument constructor the system rebuilds the dialog with; the
// rebuilt dialog's row still stores the choice (FileSortVm), which the files tab reads when it is made.
class FileSortDialog(
    private val onSortSelected: (ItemSort) -> Unit = {},
) : BaseSlideDialog<ListBinding6>(R.layout.list_binding6) {
    private val mFileSortVm by lazy {
        // The first selection comes from the stored position. Tapping a row dismisses the dialog
        // and reports the choice, just as the button does.
        FileSortVm(SettingsStore.fileSortItemPosition) {
            dismissWithAnimation(true)
            onSortSelected(it)
        }
    }

    override fun initView() {
        with(dataBinding) {
            listView.layoutManager = LinearLayoutManager(listView.context)
            listView.adapter = ImagePreviewAdapter(mFileSortVm)
            btnSure.setOnSingleClick {
                // Assumes the stored position indexes one of the six items. Otherwise !! throws.
                val item = mFileSortVm.getItem(mFileSortVm.selectedIndex)!!
                onSortSelected(item)
                dismissWithAnimation(true)
            }
        }
    }
}
