/*
 * Screen for changing a CAD file's version. A list backed by CadVersionVm picks the target
 * version. The title and subtitle views each get a CadFormatClickListener, with index 0 or 1, to
 * pick the output type. The footer then starts the conversion. fileType is the shared state: its
 * observer flips which of the two views is selected, and the footer reads its current value
 * together with the list's selectedIndex and the filePath argument at tap time.
 */
package com.zaltevio.recognize.ui.fragment

import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import adapter.ImagePreviewAdapter
import app.fragment.BindingFragment
import app.ext.setOnSingleClick
import app.ui.hilt.CadFormatClickListener
import app.ui.binding.StatsListBinding
import ui.model.ItemBuilder as TitleBarAction
import ui.model.ViewItem as TitleBarConfig
import com.zaltevio.recognize.R
import com.zaltevio.recognize.model.bean.RCOcrType
import com.zaltevio.recognize.router.RouterUtils

@Route(path = "/app/CAD_CONFIG")
class CadConfigFragment : BindingFragment<StatsListBinding>() {
    companion object {
        const val defaultIndex = 0
    }

    val mFilePath by lazy {
        // A missing arguments bundle or a missing key gives an empty path rather than null.
        arguments?.getString("filePath") ?: ""
    }
    val mCadVersionVm by lazy { CadVersionVm() }

    /**
     * Because it starts as DWG, the title view is selected on first display.
     */
    val fileType = MutableLiveData("DWG")

    override fun getLayoutId(): Int {
        return R.layout.stats_list
    }

    override fun initView(dataBinding: StatsListBinding) {
        mDataBinding.recyclerView.run {
            layoutManager = LinearLayoutManager(baseActivity)
            adapter = ImagePreviewAdapter(mCadVersionVm)
        }
        mDataBinding.titleView.setOnClickListener(CadFormatClickListener(this, 0))
        mDataBinding.subtitleView.setOnClickListener(CadFormatClickListener(this, 1))
        // Highlight the option matching the chosen target file type
        observeLiveData(fileType) {
            // The comparison ignores case, so "dwg" also selects the title view, and any other
            // value selects the subtitle view.
            val isDwg = it.equals("DWG", true)
            mDataBinding.titleView.isSelected = isDwg
            mDataBinding.subtitleView.isSelected = !isDwg
        }
        // selectedIndex starts at 0, so if the user never taps a row, the first entry, "AutoCAD
        // 2013/2014/2015/2016/2017", is sent as the version.
        mDataBinding.footerView.setOnSingleClick {
            RouterUtils.openQuickTransform(
                baseActivity,
                RCOcrType.CADChangeVersion,
                filePath = mFilePath,
                fileversion = mCadVersionVm.getItem(mCadVersionVm.selectedIndex)!!,
                outputfileextension = fileType.value
            )
        }
    }

    override fun getTitleConfig(): TitleBarConfig {
        // The settings icon and the page title.
        return TitleBarConfig(TitleBarAction(R.drawable.cad_setting, null).code, null, 0, "CAD参数设置", null, null, 0, null, 0, null, null)
    }

}
