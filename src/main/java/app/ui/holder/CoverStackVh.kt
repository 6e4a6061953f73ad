/*
 * Binds one preview image per item, with ic_select as the fallback, and at position 4 shows a "+N"
 * label for the images beyond five, using the totalCount the caller sets before binding.
 */
package app.ui.holder

import androidx.databinding.ViewDataBinding
import app.base.BaseBindingActivity
import app.common3.ImageLoader
import app.ext.setVisibleOrGone
import app.ui.binding.IconTextBinding4

class CoverStackVh : BaseBindingActivity<Any?, ViewDataBinding>(R.layout.content_view_0) {

    var totalCount: Int = 0

    @Suppress("UNCHECKED_CAST")
    override fun bindItem(
        binding: ViewDataBinding,
        data: Any?,
        position: Int, view: Int
    ) {
        val binding = binding as IconTextBinding4

        val cover = data

        ImageLoader.load(binding.iconView, cover, R.drawable.ic_select)

        // With totalCount 8 this is 3, so position 4 shows "+3"; with 5 or fewer it is not
        // positive, and the label stays gone.
        val moreCount = totalCount - 5

        binding.labelText.setVisibleOrGone(
            position == 4 && moreCount > 0
        )

        binding.labelText.text = "+$moreCount"
    }
}
