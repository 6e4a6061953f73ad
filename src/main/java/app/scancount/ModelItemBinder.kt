/*
 * Binds one list row per ModelBean: the name and description go into the two text views, and Glide
 * loads the large thumbnail. The bottom divider is hidden on the final row.
 */
package app.scancount

import android.view.View
import app.base.BaseBindingActivity
import app.ui.binding.ViewAndTextsBinding
import com.bumptech.glide.Glide
import com.bravotra.scancounter.bean.ModelBean
import com.zaltevio.recognize.R

class ModelItemBinder : BaseBindingActivity<Any, ViewAndTextsBinding>(R.layout.vm_image_count_model) {
    override fun bindItem(binding: ViewAndTextsBinding, o: Any, position: Int, holderType: Int) {
        // The cast is unchecked, so a non-ModelBean item throws ClassCastException.
        val bean = o as ModelBean
        binding.secondaryText.text = bean.name
        binding.primaryText.text = bean.description
        Glide.with(binding.icon).load(bean.thumbBig).into(binding.icon)
        // 最后一项不显示底部分隔线
        val visible = position != itemCount - 1
        binding.bottomLine.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
