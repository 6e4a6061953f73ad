/*
 * Page that loads one OCR result's display image as a bitmap and shows or hides a text view based
 * on the result's recognition state. handleArguments sets the bean that initView reads, so
 * arguments must be handled first or the lateinit access throws.
 */
package app.ui.hilt

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import app.ext.setVisibleOrGone
import app.fragment.BindingFragment
import app.ui.binding.ImageTextBinding7
import com.bumptech.glide.Glide
import com.zaltevio.recognize.R
import com.zaltevio.recognize.model.bean.RCOcrResultBean

class OcrResultPreviewPage : BindingFragment<ViewDataBinding>() {
    private lateinit var ocrResultBean: RCOcrResultBean
    override fun getLayoutId(): Int = R.layout.image_text_2

    override fun hasStatusBar(): Boolean {
        return false
    }

    override fun handleArguments(bundle: Bundle) {
        // Without "paramOne", a placeholder bean with default fields and an empty id is used, so
        // bindView always has a bean to read.
        ocrResultBean = bundle.getParcelable("paramOne") ?: RCOcrResultBean(recordId = "")
    }

    override fun initView(binding: ViewDataBinding) {
        val mBinding = binding as ImageTextBinding7
        Glide.with(baseActivity).asBitmap()
            .load(ocrResultBean.displayImage)
            .into(mBinding.imageView)
        // The text view is visible only when isHaveOcr is false and objectRecognitionResult is
        // empty; if either result is present, the view is gone.
        mBinding.textView.setVisibleOrGone(!ocrResultBean.isHaveOcr && ocrResultBean.objectRecognitionResult.isEmpty())
    }
}
