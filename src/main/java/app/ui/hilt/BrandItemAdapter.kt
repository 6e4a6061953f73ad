/*
 * List adapter for brand items that shows the first row as an image row and every other row as a
 * text row. Each row has a switch bound to the item's open flag. Both holders pass switch clicks
 * to a BrandItemClickListener built from the item, the holder, this adapter and the row position.
 */
package app.ui.hilt

import adapter.BaseListAdapter
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.common3.ImageLoader
import app.ext.setVisibleOrGone
import app.ui.binding.IconSwitchBinding
import app.ui.binding.SwitchItemBinding2
import com.fenvalix.adapter.BaseViewHolder
import com.fenvalix.adapter.vh.BaseDbViewHolder
import com.zaltevio.recognize.model.bean.BrandItem

class BrandItemAdapter : BaseListAdapter<BrandItem>() {
    /**
     * Position 0 yields TYPE_TEXT (0) and any other position yields 1. onCreateViewHolder builds
     * the image holder for TYPE_TEXT and the text holder for anything else.
     */
    override fun getItemLayoutId(position: Int): Int =
        if (position == 0) TYPE_TEXT else 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> =
        if (viewType == TYPE_TEXT) {
            BrandImageViewHolder(parent)
        } else {
            BrandTextViewHolder(parent)
        }

    inner class BrandImageViewHolder(group: ViewGroup) :
        BaseDbViewHolder<BrandItem, ViewDataBinding>(R.layout.vm_brand_item_image, group) {
        override fun onBindItem(data: BrandItem, position: Int, type: Int) {
            ImageLoader.load((binding as IconSwitchBinding).ivBrand, data.value, 0x7f0801c4)
            // The open flag drives every view here. When open, the image and the tap-to-set-image
            // label show. When closed, the image is removed and the hidden label shows. The switch
            // mirrors the flag.
            if (data.open) {
                (binding as IconSwitchBinding).textView.text = "点击设置图片"
            } else {
                (binding as IconSwitchBinding).textView.text = "已隐藏"
            }
            (binding as IconSwitchBinding).ivBrand
                .setVisibleOrGone(data.open)
            (binding as IconSwitchBinding).switchView.isChecked = data.open
            (binding as IconSwitchBinding).switchView.setOnClickListener(
                BrandItemClickListener(data, this, this@BrandItemAdapter, position)
            )
        }
    }

    companion object {
        const val TYPE_TEXT: Int = 0x00000000
    }

    inner class BrandTextViewHolder(group: ViewGroup) :
        BaseDbViewHolder<BrandItem, ViewDataBinding>(R.layout.vm_brand_item_normal, group) {
        override fun onBindItem(data: BrandItem, position: Int, type: Int) {
            (binding as SwitchItemBinding2).subtitleView.text = data.title
            (binding as SwitchItemBinding2).titleView.text = if (data.open) data.value else "已隐藏"
            (binding as SwitchItemBinding2).ivEdit.setVisibleOrGone(data.open)
            (binding as SwitchItemBinding2).switchView.isChecked = data.open
            (binding as SwitchItemBinding2).switchView.setOnClickListener(
                BrandItemClickListener(data, this, this@BrandItemAdapter, position)
            )
        }
    }
}
