/*
 * Inserts a blank spacer row whose item type and height come from the constructor, registering a
 * placeholder Any() item in init.
 */
package app.ui.holder

import androidx.databinding.ViewDataBinding
import app.base.BaseBindingActivity
import app.ui.binding.SpaceBinding
import com.zaltevio.recognize.R

class SpaceItemBinder(val height: Int = 0, val itemType: Int = 1) : BaseBindingActivity<Any?, ViewDataBinding>(R.layout.space_item) {
    init {
        setItem(Any())
    }

    override fun getDefaultItemType(): Int = itemType

    override fun bindItem(
        dataBinding: ViewDataBinding,
        data: Any?,
        position: Int,
        viewType: Int,
    ) {
        dataBinding as SpaceBinding
        // A height of 0 or less keeps the spacer's layout height; for example, 24 sets it to 24
        // pixels.
        if (height > 0) {
            dataBinding.spacer.layoutParams.height = height
        }
    }
}
