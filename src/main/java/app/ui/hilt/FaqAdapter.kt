package app.ui.hilt

import app.ocr.ui.ClickListener
import android.text.TextUtils
import androidx.databinding.ViewDataBinding
import app.base.BaseBindingActivity
import app.ext.setVisibleOrGone
import android.animation.ObjectAnimator
import app.ext.isVisible
import app.ui.binding.ActionRowBinding
import com.zaltevio.recognize.R
import com.zaltevio.recognize.model.bean.RCFaqBean

class FaqAdapter :BaseBindingActivity<Any, ViewDataBinding>(R.layout.item_actionsheet) {

    /**
     * -1 means no entry is expanded.
     */
    var selectedPosition: Int = -1


    override fun bindItem(binding: ViewDataBinding, item: Any, position: Int, count: Int) {
        binding as ActionRowBinding
        item as RCFaqBean
        binding.title.text = item.info
        binding.subtitle.text = item.title
        binding.actionText.text = item.toolbar
        // Only the selected entry shows its details and the expanded icon
        if (selectedPosition >= 0 && selectedPosition == position) {
            binding.title.setVisibleOrGone(true)
            binding.icon.setImageResource(R.drawable.expand_up)
        } else {
            binding.title.setVisibleOrGone(false)
            // Collapsed rows show the item's own icon in place of the expand icon.
            binding.icon.setImageResource(item.icon)
        }
        // Action text is hidden when toolbar is null or empty.
        binding.actionText.setVisibleOrGone(!TextUtils.isEmpty(item.toolbar))
        // A new listener is made on every bind, so it holds this row's current position and
        // binding.
        binding.container.setOnClickListener(ClickListener(this, position, binding))
    }

    /**
     * A tap on a row: tapping the expanded row again toggles its text (the icon turns 0 to 180 when
     * hiding and 180 to 0 when showing); another row becomes the expanded one and every row is
     * bound again.
     */
    fun onItemClick(position: Int, binding: ActionRowBinding) {
        if (selectedPosition == position) {
            val shown = binding.title.isVisible()
            ObjectAnimator.ofFloat(binding.icon, "rotation", if (shown) 0f else 180f, if (shown) 180f else 0f)
                .setDuration(200L).start()
            binding.title.setVisibleOrGone(!shown)
        } else {
            selectedPosition = position
            val shown = binding.title.isVisible()
            ObjectAnimator.ofFloat(binding.icon, "rotation", if (shown) 0f else 180f, if (shown) 180f else 0f)
                .setDuration(200L).start()
            notifyDataSetChanged()
        }
    }


}
