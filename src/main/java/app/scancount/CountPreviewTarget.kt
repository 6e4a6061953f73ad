/*
 * A Glide target that shows the decoded preview bitmap in the count image view, then has the
 * fragment apply the bean's count style.
 */
package app.scancount

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.zaltevio.recognize.model.bean.RCOcrResultBean
import com.zaltevio.recognize.ui.fragment.scancount.ImageCountPreviewFragment
import app.ui.binding.CounterBinding
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

/**
 * 预览界面  预览图load完后回调，在这里应用计数样式
 */
class CountPreviewTarget(private val binding: CounterBinding, private val fragment: ImageCountPreviewFragment, private val bean: RCOcrResultBean) : CustomTarget<Bitmap>() {
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        binding.ivCountImage.setImageBitmap(resource)
        val style = bean.countStyle
        // The style is applied after setImageBitmap, so the view already holds the bitmap when the
        // fragment styles it.
        fragment.applyStyle(bean, style,true)
    }

    override fun onLoadCleared(placeholder: Drawable?) {
    }
}
