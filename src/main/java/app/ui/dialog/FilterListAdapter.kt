/*
 * Shows the filter list from UIDataProvider and marks the row whose filter code equals selectedId.
 */
package app.ui.dialog

import adapter.DataBindingItemDelegate
import app.settings.SettingsStore
import app.ui.binding.SingleTextBinding4
import com.solnero.dockitlib.model.ImageFilterModel
import com.zaltevio.recognize.model.bean.UIDataProvider

class FilterListAdapter :
    DataBindingItemDelegate<ImageFilterModel, SingleTextBinding4>(R.layout.layout_dialog) {
    /**
     * This holds a filter code, not a row position. Init seeds it from
     * SettingsStore.getRotation(), and rows reflect a new value only when rebound.
     */
    var selectedId = 0
    override fun bindItem(binding: SingleTextBinding4, item: ImageFilterModel, index: Int, viewType: Int) {
        binding.titleText.text = item.displayName
        binding.root.isSelected = selectedId == item.code
    }

    init {
        setItems(UIDataProvider.getFilterList())
        selectedId = SettingsStore.getRotation()
    }

}
