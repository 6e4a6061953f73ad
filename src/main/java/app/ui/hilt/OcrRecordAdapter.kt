/*
 * Binds an OCR record's A4 image into a list item, either loading imagePath as is or loading
 * imagePathNoMask with the record's mask drawn on top by the watermark view. Changing showOriginal
 * refreshes position 0; the payload path only reapplies watermark settings and does not reload the
 * image.
 */
package app.ui.hilt

import androidx.databinding.ViewDataBinding
import app.R
import app.base.BaseBindingActivity
import app.ext.setVisibleOrGone
import app.ui.binding.AbstractWatermarkBinding
import com.bumptech.glide.Glide
import com.zaltevio.recognize.model.bean.RCOcrRecordBean

class OcrRecordAdapter : BaseBindingActivity<RCOcrRecordBean, ViewDataBinding>(R.layout.vm_a4_image) {

    /**
     * 为 true 时直接显示 imagePath，为 false 时显示 imagePathNoMask 并叠加水印
     */
    var showOriginal = true
        set(value) {
            field = value
            notifyItemChanged(0)
        }

    override fun bindItem(
        binding: ViewDataBinding, item: RCOcrRecordBean, position: Int, viewType: Int
    ) {
        binding as AbstractWatermarkBinding
        val a4Image = item.a4Image
        // The watermark view shows only when the no-mask image is used and a mask exists; in every
        // other case it is gone.
        binding.waterMarkView.setVisibleOrGone(!showOriginal && a4Image.mask != null)
        if (showOriginal) {
            Glide.with(binding.image).load(a4Image.imagePath).into(binding.image)
        } else {
            Glide.with(binding.image).load(a4Image.imagePathNoMask).into(binding.image)
            a4Image.mask?.let {
                binding.waterMarkView.setWatermark(it.text, it.alpha, it.textSize, it.textColor)
            }
        }
    }

    /**
     * This path ignores showOriginal and the payload contents, and applies the watermark whenever
     * a mask exists, even while the view is gone.
     */
    override fun bindItemWithPayloads(
        binding: ViewDataBinding, item: RCOcrRecordBean, position: Int, viewType: Int,
        payloads: List<*>
    ) {
        binding as AbstractWatermarkBinding
        item.a4Image.mask?.let {
            binding.waterMarkView.setWatermark(it.text, it.alpha, it.textSize, it.textColor)
        }
    }
}
