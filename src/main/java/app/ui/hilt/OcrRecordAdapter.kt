package app.ui.hilt

import androidx.databinding.ViewDataBinding
import app.R
import app.base.BaseBindingActivity
import app.ext.setVisibleOrGone
import app.ui.binding.WatermarkBinding2
import com.bumptech.glide.Glide
import com.zaltevio.recognize.model.bean.RCOcrRecordBean

class OcrRecordAdapter : BaseBindingActivity(R.layout.item_watermark) {

    /**
     * Starts on imagePath. setShowOriginal switches every bound item between the two images.
     */
    private var showOriginal = true

    override fun bindItem(
        binding: ViewDataBinding, item: Any, i: Int, p: Int
    ) {
        binding as WatermarkBinding2
        item as RCOcrRecordBean
        val a4Image = item.a4Image
        // The overlay shows only in watermark mode and only when the record has a mask.
        binding.mask.setVisibleOrGone(!showOriginal && a4Image.mask != null)
        if (showOriginal) {
            Glide.with(binding.logoImage).load(a4Image.imagePath).OooO0o0().into(binding.logoImage)
        } else {
            Glide.with(binding.logoImage).load(a4Image.imagePathNoMask).OooO0o0().into(binding.logoImage)
            // A record without a mask shows imagePathNoMask with no overlay.
            a4Image.mask?.let {
                binding.mask.setWatermark(it.text, it.alpha, it.textSize, it.textColor)
            }
        }
    }

    override fun bindItemWithPayloads(
        binding: ViewDataBinding, item: Any, i: Int, p: Int,
        payloads: MutableList<Any>
    ) {
        binding as WatermarkBinding2
        item as RCOcrRecordBean
        // A payload bind updates only the watermark text and style; the image is not reloaded.
        item.a4Image.mask?.let {
            binding.mask.setWatermark(it.text, it.alpha, it.textSize, it.textColor)
        }
    }

    /**
     * 为 true 时直接显示 imagePath，为 false 时显示 imagePathNoMask 并叠加水印
     *
     * @param isOriginal
     */
    fun setShowOriginal(isOriginal: Boolean) {
        showOriginal = isOriginal
        OooOOoo(0)
    }
}
