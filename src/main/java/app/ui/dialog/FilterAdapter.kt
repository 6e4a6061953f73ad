/*
 * Lists the filters from UIDataProvider, each row with a type-based icon and a display name.
 * selectedIndex is compared with each filter's code, not its position. It is read only when a row
 * binds, so changing it moves the highlight only after rows are rebound.
 */
package app.ui.dialog

import androidx.databinding.ViewDataBinding
import adapter.DataBindingItemDelegate
import app.settings.SettingsStore
import app.ui.binding.ImageTextBinding5
import com.solnero.dockitlib.model.ImageFilterModel
import com.zaltevio.recognize.R
import com.zaltevio.recognize.model.bean.UIDataProvider

/**
 * 滤镜适配器
 *
 */
class FilterAdapter : DataBindingItemDelegate<ImageFilterModel, ViewDataBinding>(R.layout.item_filter) {

    var selectedIndex: Int = 0

    init {
        this.setItems(UIDataProvider.getFilterList())
        // The initial selection is read once from SettingsStore.rotation.
        this.selectedIndex = SettingsStore.rotation
    }

    override fun bindItem(binding: ViewDataBinding, item: ImageFilterModel, position: Int, payloads: Int) {
        binding as ImageTextBinding5
        val selected = selectedIndex == item.code
        // With no else branch, this when must name every ImageFilterModel subtype to compile.
        // Enhance and sharpen share one icon, as do black-white and custom.
        val imageRes = when (item) {
            is ImageFilterModel.FilterOriginal -> {
                R.drawable.icon_enhance_original
            }

            is ImageFilterModel.FilterEnhance, is ImageFilterModel.FilterSharpen -> {
                R.drawable.icon_enhance
            }

            is ImageFilterModel.FilterBrightness -> {
                R.drawable.icon_brightness
            }

            is ImageFilterModel.FilterGray -> {
                R.drawable.icon_gray
            }

            is ImageFilterModel.FilterBlackWhite, is ImageFilterModel.FilterCustom -> {
                R.drawable.icon_black_white
            }

            is ImageFilterModel.FilterSaveInk -> {
                R.drawable.icon_save_ink
            }
        }
        binding.ivIcon.setImageResource(imageRes)
        binding.tvContent.text = item.displayName
        binding.root.isSelected = selected
    }
}
