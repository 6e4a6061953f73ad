/*
 * Binds CameraSize items into a list of picture sizes, showing each as a megapixel label and
 * marking the row equal to selectedItem.
 */
package app.ui.dialog

import androidx.databinding.ViewDataBinding
import adapter.DataBindingItemDelegate
import app.ui.binding.TextBinding3
import camera.size.CameraSize
import com.zaltevio.recognize.R
import kotlin.math.roundToInt

/**
 * 照片展示区域大小适配器
 *
 */
class AreaAdapter : DataBindingItemDelegate<Any, ViewDataBinding>(R.layout.item_area_adapter) {

    var selectedItem: CameraSize? = null

    override fun bindItem(binding: ViewDataBinding, item: Any, position: Int, payloads: Int) {
        binding as TextBinding3
        val selected = selectedItem == item as CameraSize
        // Pixels are rounded to whole millions before scaling by 100, e.g. 1920*1080 gives 2.07,
        // then 2, then "200万（1920*1080）".
        val imageString = "${(item.width * item.height / 1e6).let { it.roundToInt() * 100 }}万（${item.width}*${item.height}）"
        binding.textView.text = imageString
        binding.root.isSelected = selected
    }
}
