/*
 * Routed full-screen pager of OCR result images with a "position/total" title. handleArguments
 * reads the list and the start index. initView builds the adapter, jumps to that index, and keeps
 * currentIndex and the title in step with page selection.
 */
package app.ui.hilt

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import app.ext.setOnPageSelected
import app.fragment.BindingFragment
import app.ui.binding.PagerBinding2
import com.alibaba.android.arouter.facade.annotation.Route
import com.zaltevio.recognize.R
import com.zaltevio.recognize.model.bean.RCOcrResultBean
import com.zaltevio.recognize.ui.fragment.FullImagePageAdapter
import ui.helper.DisplayUtils

@Route(path = "/app/MultipleFullImagePreview")
class MultiImagePreviewPage : BindingFragment<ViewDataBinding>() {
    lateinit var resultBeanList: List<RCOcrResultBean>
    /**
     * Zero-based; the title always shows it plus one.
     */
    private var currentIndex = 0
    override fun getStatusBarColor(): Int {
        return 0
    }

    override fun hasStatusBar(): Boolean {
        return false
    }

    override fun getLayoutId(): Int = R.layout.pager_fragment2

    override fun handleArguments(bundle: Bundle) {
        // A missing "list" gives an empty list, so with the default index the title reads "1/0".
        resultBeanList = bundle.getParcelableArrayList<RCOcrResultBean>("list") ?: ArrayList()
        currentIndex = bundle.getInt("index", 0)
    }

    override fun initView(binding: ViewDataBinding) {
        val mBinding = binding as PagerBinding2
        DisplayUtils.setLightStatusBar(baseActivity, false)
        mBinding.viewPager.adapter = FullImagePageAdapter(resultBeanList, baseActivity)
        mBinding.viewPager.currentItem = currentIndex
        // For example, index 2 in a list of 5 shows "3/5".
        mBinding.titleView.text = "${currentIndex + 1}/${resultBeanList.size}"
        mBinding.viewPager.setOnPageSelected { position ->
            currentIndex = position
            mBinding.titleView.text = "${currentIndex + 1}/${resultBeanList.size}"
        }
    }
}
