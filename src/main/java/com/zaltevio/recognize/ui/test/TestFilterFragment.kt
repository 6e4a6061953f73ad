/*
 * Previews a list of image files in a GPU image view one at a time, with radio buttons choosing a
 * filter and four seek bars adjusting it. selectedIndex drives which file is shown: its observer
 * loads the file, updates the "n/size" label and re-renders if a filter is set. Button clicks and
 * radio changes go to FilterClickListener and RadioGroupListener, which receive this fragment. The
 * seek bars act through filterAdjuster once it has been assigned.
 */
package com.zaltevio.recognize.ui.test

import com.alibaba.android.arouter.facade.annotation.Route
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.MutableLiveData
import app.ext.setOnUserProgressChanged
import app.filter.adapter.FilterAdapterFactory
import app.filter.adapter.FilterClickListener
import app.fragment.BindingFragment
import app.ui.binding.FilterAdjustBinding
import app.ui.dialog.RadioGroupListener
import com.zaltevio.recognize.R
import com.zaltevio.recognize.utils.filter.GpuImageBrightnessSharpenFilter
import imagefilter.FilterItem
import imagefilter.GpuFilter08
import imagefilter.GpuFilter29
import jp.co.cyberagent.android.gpuimage.GPUImage
import java.io.File
import ui.model.ItemBuilder
import ui.model.ViewItem

@Route(path = "/app/TEST_FILETER")
class TestFilterFragment : BindingFragment<ViewDataBinding>() {


    /**
     * Paths come from the "path" argument; with an empty list the observer returns early for every
     * index, so no image is shown.
     */
    val pathList by lazy {
        arguments?.getStringArrayList("path") ?: arrayListOf()
    }

    @JvmField val selectedIndex = MutableLiveData<Int>()

    /**
     * Maps each radio button id to a filter instance; being lazy, the filters are built only when
     * value is first read.
     */
    @JvmField val filterMap = lazy {
        HashMap<Int, FilterItem>().apply {
            put(R.id.first_btn, GpuFilter08(0.5f))
            put(R.id.second_btn, GpuFilter29(1.5f))
            put(R.id.three_btn, GpuImageBrightnessSharpenFilter(false, false))
            put(R.id.four_btn, GpuImageBrightnessSharpenFilter(false, true))
        }
    }
    /**
     * Not assigned in this class; while null, seek bar changes only re-render.
     */
    @JvmField var filterAdjuster: FilterAdapterFactory? = null

    override fun initView(binding: ViewDataBinding) {
        val binding = binding as FilterAdjustBinding
        binding.gpuImageView.setScaleType(GPUImage.ScaleType.CENTER_INSIDE)
        this.observeLiveData(selectedIndex) {
            // Skips out-of-range indices, including the default 0 when the list is empty.
            if (it !in pathList.indices) return@observeLiveData
            binding.gpuImageView.setImage(File(pathList[it]))
            // Shows a one-based position, e.g. index 2 with 5 paths gives "3/5".
            binding.labelText.text = (it + 1).toString() + "/" + pathList.size
            // requestRender is called and a redraw posted only when a filter is already set.
            if (binding.gpuImageView.filter != null) {
                binding.gpuImageView.requestRender()
                binding.gpuImageView.postInvalidate()
            }
        }
        binding.filterGroup.setOnCheckedChangeListener(RadioGroupListener(this))
        // Starts at index 0, so the first file is shown once the observer receives this value.
        selectedIndex.value = DEFAULT_POSITION
        binding.filterGroup.check(R.id.first_btn)
        binding.firstButton.also {
            it.setOnClickListener(FilterClickListener(this, 0))
        }
        // Each seek bar changes the adapter only once filterAdjuster is set. requestRender runs on every
        // user change either way.
        binding.seekBarThree.setOnUserProgressChanged {
            if (filterAdjuster != null) {
                filterAdjuster!!.adapter?.setBrightness(it)
            }
            binding.gpuImageView.requestRender()
        }
        binding.seekBarFour.setOnUserProgressChanged {
            if (filterAdjuster != null) {
                filterAdjuster!!.adapter?.setSharpness(it)
            }
            binding.gpuImageView.requestRender()
        }
        binding.seekBarOne.setOnUserProgressChanged {
            if (filterAdjuster != null) {
                filterAdjuster!!.adapter?.setBlackWhite(it)
            }
            binding.gpuImageView.requestRender()
        }
        binding.seekBarTwo.setOnUserProgressChanged {
            if (filterAdjuster != null) {
                filterAdjuster!!.adapter?.setContrast(it)
            }
            binding.gpuImageView.requestRender()
        }
        binding.secondButton.setOnClickListener(FilterClickListener(
            this, 1
        ))
    }

    override fun getTitleConfig(): ViewItem {
        val iconRes = ItemBuilder(2131623961, null).code
        return ViewItem(iconRes, null, 0, "滤镜测试", null, null, 0, null, 0, null, null)

    }


    override fun getLayoutId(): Int {
        return R.layout.filter_adjust
    }

    companion object {
        const val DEFAULT_POSITION = 0
    }
}
