/*
 * Binds a preview item from an image path. It sizes the container to itemWidth with a 210:297
 * portrait height, then loads the path as a center-cropped bitmap with Glide.
 */
package app.ui.hilt

import androidx.databinding.ViewDataBinding
import adapter.DataBindingItemDelegate
import app.ui.binding.IconRowBinding2
import com.bumptech.glide.Glide
import ui.helper.DisplayUtils

class ImageItemBinder : DataBindingItemDelegate<String, ViewDataBinding>(R.layout.vm_pdf2image_preview) {
    @JvmField
    var itemWidth = DisplayUtils.WIDTH
    public override fun bindItem(binder: ViewDataBinding, data: String, position: Int, itemViewType: Int) {
        val binding = binder as IconRowBinding2
        val path = data
        val params = binding.container.getLayoutParams()
        params.width = itemWidth
        // 按 210:297 的纸张比例设置高度
        params.height = itemWidth * 297 / 210
        binding.container.setLayoutParams(params)
        Glide.with(binding.iconView).asBitmap().load(path).centerCrop().into(binding.iconView)
    }
}
