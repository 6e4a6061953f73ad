/*
 * Shows a list of image entries, each with its original file size and dimensions and, depending on
 * mode, the expected result, plus a trailing empty entry that acts as an add slot. setItems keeps
 * only the real entries in images and adds that empty entry before handing the list to the base
 * class. bindItem tells the add slot apart from real images by its null path. A payload bind only
 * rewrites the target dimensions text.
 */
package app.ui.hilt

import app.base.BaseBindingActivity
import app.ext.setOnSingleClick
import app.ext.setVisibleOrGone
import app.ui.binding.ToolbarBinding5
import androidx.databinding.ViewDataBinding
import com.bumptech.glide.Glide
import com.zaltevio.recognize.R
import com.zaltevio.recognize.model.bean.ConvertImageInfo
import com.zaltevio.recognize.ui.fragment.ConvertImageRemoveAction

/**
 * mode is fixed for the adapter's lifetime and picks which labels bindItem shows; any other value
 * leaves the result labels as the layout has them.
 */
class ConvertImageAdapter(val mode : Int) : BaseBindingActivity<ConvertImageInfo, ViewDataBinding>(R.layout.toolbar_6) {


    /**
     * Holds only the entries passed to setItems, never the empty add-slot entry.
     */
    val images = ArrayList<ConvertImageInfo>()


    override fun setItems(newDataSource: List<ConvertImageInfo>) {
        // The displayed list is a separate copy, so the add slot never reaches images or the
        // caller's list; for example 4 images give 5 rows, while 9 or more give no add slot.
        val list = ArrayList(newDataSource)
        images.clear()
        images.addAll(newDataSource)
        // Trailing empty entry acts as the "add" slot while fewer than 9 images are present
        if (list.size < 9) {
            list.add(ConvertImageInfo())
        }
        super.setItems(list)
    }

    override fun bindItem(binding: ViewDataBinding, item: ConvertImageInfo, position: Int, count: Int) {
        binding as ToolbarBinding5
        // A null path marks the add slot, so only its add icon is shown.
        if (item.path == null) {
            binding.rootFrame.setVisibleOrGone(false)
            binding.icon1.setVisibleOrGone(true)
        } else {
            binding.rootFrame.setVisibleOrGone(true)
            binding.icon1.setVisibleOrGone(false)
            Glide.with(binding.icon3).load(item.path!!).placeholder(R.drawable.image_placeholder).centerCrop().into(binding.icon3)
            binding.text3.text = "原图:${item.length}kb"
            binding.text4.text = "原尺寸:${item.width}*${item.height}"
            when (mode) {
                1 -> {
                    binding.text2.setVisibleOrGone(true)
                    binding.text2.text = "修改后:${item.targetWidth}*${item.targetHeight}"
                    binding.text1.setVisibleOrGone(true)
                    // The estimate scales the original size by quality as a percentage: length 200
                    // and quality 80 give 160.0.
                    binding.text1.text = "修改后:${(item.length * item.quality / 100f)}kb"
                }
                3 -> {
                    binding.text4.setVisibleOrGone(false)
                    binding.text2.setVisibleOrGone(false)
                    binding.text1.setVisibleOrGone(true)
                    binding.text1.text = "修改后:${(item.length * item.quality / 100f)}kb"
                }
                5 -> {
                    binding.text3.setVisibleOrGone(false)
                    binding.text1.setVisibleOrGone(false)
                    binding.text2.setVisibleOrGone(true)
                    binding.text2.text = "修改后:${item.targetWidth}*${item.targetHeight}"
                }
                6, 7, 8, 9 -> {
                    binding.buttonBar.setVisibleOrGone(false)
                }
            }

            // The remove handler receives this adapter and the bound entry.
            binding.icon2.setOnSingleClick(ConvertImageRemoveAction(this, item))
        }
    }

    override fun bindItemWithPayloads(
        binding: ViewDataBinding,
        item: ConvertImageInfo,
        position: Int,
        count: Int,
        payloads: List<*>
    ) {
        binding as ToolbarBinding5
        // Only the target size text changes here; the image and the other labels keep what the
        // last full bind set.
        binding.text2.text = "修改后：${item.targetWidth.toString()}*${item.targetHeight}px"
    }

    override fun getDefaultItemType(): Int {
        return 3
    }

}
