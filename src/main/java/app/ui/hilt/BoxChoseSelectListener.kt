/*
 * On each selection change, the title shows "清除选择" (clear selection) while anything is selected
 * and "全选" (select all) otherwise; allSelected is ignored.
 */
package app.ui.hilt

import app.ui.binding.RcCheckTextBinding
import com.zaltevio.recognize.ui.view.BoxToChoseImageView

class BoxChoseSelectListener(
    private val binding: RcCheckTextBinding,
) : BoxToChoseImageView.OnSelectChangeListener {
    override fun onSelectChanged(hasSelection: Boolean, allSelected: Boolean) {
        if (hasSelection) {
            binding.titleView.text = "清除选择"
        } else {
            binding.titleView.text = "全选"
        }
    }

}
