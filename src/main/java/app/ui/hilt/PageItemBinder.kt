/*
 * Binds page entries in a list, each with an icon and a title, and puts a badge only on the entry
 * at selectedIndex.
 */
package app.ui.hilt

import androidx.databinding.ViewDataBinding
import app.base.BaseBindingActivity
import app.ext.setVisibleOrGone
import app.ui.binding.AvatarBinding2
import com.zaltevio.recognize.model.bean.RCPages

class PageItemBinder(
    val itemType: Int
) : BaseBindingActivity<RCPages, ViewDataBinding>(R.layout.item_pages) {

    override fun getDefaultItemType() = itemType

    /**
     * Starts at 0, so the first entry carries the badge until this changes. Setting it does not
     * refresh any rows by itself.
     */
    var selectedIndex = 0

    override fun bindItem(
        dataBinding: ViewDataBinding,
        t: RCPages,
        position: Int,
        total: Int
    ) {
        (dataBinding as AvatarBinding2).apply {
            badgeImage.setVisibleOrGone(selectedIndex == position)
            avatarImage.setImageResource(t.normalIcon)
            nameView.text = t.title
        }
    }
}
