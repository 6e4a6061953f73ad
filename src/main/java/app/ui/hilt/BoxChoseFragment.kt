/*
 * Fragment that loads an OCR result's display image into a selectable box view, then selects all
 * words in a coroutine. The bean comes from the "paramOne" argument. selectChangeListener must be
 * set before initView runs, because initView copies it into the box view only once.
 */
package app.ui.hilt

import com.zaltevio.recognize.ui.fragment.selectAllWords
import android.os.Bundle
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import app.fragment.BindingFragment
import app.ui.binding.BoxSelectBinding
import com.bumptech.glide.Glide
import com.zaltevio.recognize.R
import com.zaltevio.recognize.model.bean.RCOcrResultBean
import com.zaltevio.recognize.ui.view.BoxToChoseImageView
import kotlinx.coroutines.launch

class BoxChoseFragment : BindingFragment<ViewDataBinding>() {

    var selectChangeListener: BoxToChoseImageView.OnSelectChangeListener? = null

    lateinit var ocrResultBean: RCOcrResultBean

    override fun getLayoutId(): Int = R.layout.item_box_select

    override fun handleArguments(bundle: Bundle) {
        // The !! throws NullPointerException when "paramOne" is missing.
        ocrResultBean = bundle.getParcelable("paramOne")!!
    }

    override fun initView(binding: ViewDataBinding) {
        val mBinding = binding as BoxSelectBinding
        Glide.with(mBinding.boxView)
            .load(ocrResultBean.displayImage)
            .into(mBinding.boxView)
        mBinding.boxView.onSelectChangeListener = selectChangeListener
        // lifecycleScope cancels this coroutine when the fragment's lifecycle is destroyed.
        lifecycleScope.launch {
            selectAllWords(mBinding)
        }
    }

}
