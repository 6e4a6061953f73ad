/*
 * Shows counting models as tabs, one per model type, and opens recognition for the model the user
 * taps. If the activity-scoped view model holds no models yet, the fragment registers itself as
 * the model manager's listener and requests the list on the IO dispatcher. The start, failure and
 * end callbacks then drive a loading dialog and a toast. Tabs are built only after the request
 * ends with a non-empty list.
 */
package com.zaltevio.recognize.ui.fragment.scancount

import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.bravotra.scancounter.ModelManager
import com.zaltevio.recognize.R
import com.zaltevio.recognize.ext.ioExecute
import com.zaltevio.recognize.model.bean.ImageCountConfig
import com.zaltevio.recognize.model.bean.RCOcrType
import com.zaltevio.recognize.router.RouterUtils
import com.zaltevio.recognize.utils.QuickToast
import app.hilt.fragment.TabPagerAdapter
import app.scancount.HiltImageCountModelsFragment
import app.scancount.ImageCountModelsViewModel
import app.ui.binding.TabPagerBinding2
import app.ui.dialog.TwoLineDialog

@Route(path = "/app/imageCountModels")
class ImageCountModelsFragment : HiltImageCountModelsFragment<TabPagerBinding2>(), ModelManager.OnModeManageListener {
    lateinit var quickToast: QuickToast
    private val viewModel by activityViewModels<ImageCountModelsViewModel>()

    /**
     * Null only when no arguments were passed. If a bundle exists without the key, getInt returns
     * 0, which selects the type-0 tab.
     */
    private val modelType: Int? by lazy {
        arguments?.getInt("paramOne")
    }
    override fun getLayoutId() = R.layout.fragment_scan_count_models

    private val modelListLoadingDialog by lazy {
        TwoLineDialog(getString(R.string.data_model_list), getString(R.string.request_model_list))
    }

    override fun initView(dataBinding: TabPagerBinding2) {
        val bindings = dataBinding
        bindings.clickListener = this
        bindings.title = getString(R.string.his_record)
        // Registered before the request starts so that the start, failure and end callbacks reach
        // this fragment.
        viewModel.modelManager.setOnModeManageListener(this)
        // The view model is shared with the activity, so a list already held there is reused
        // without another request.
        if (viewModel.models.isEmpty()) {
            val activity = baseActivity
            viewModel.launchSafely {
                viewModel.callSafely(false) {
                    ioExecute {
                        viewModel.modelManager.requestModelList(activity)
                    }
                }
            }
        } else {
            setupTabs()
        }
    }


    private fun setupTabs() {
        val titles = arrayListOf<String>()
        val fragments = arrayListOf<Fragment>()
        // groupBy keeps the order in which each type first appears. For example, model types [1,
        // 0, 1] give the tabs general, then construct.
        val groups = viewModel.models.groupBy { m -> m.type }
        var position = DEFAULT_POSITION
        groups.entries.forEachIndexed { index, entry ->
            val type = entry.key
            titles.add(
                when (type) {
                    0 -> getString(R.string.his_record_construct)
                    1 -> getString(R.string.his_record_general)
                    else -> getString(R.string.his_record_statistical)
                }
            )
            val list = entry.value.toCollection(arrayListOf())
            val f = ModelListFragment()
            f.arguments = Bundle().apply { putParcelableArrayList("paramOne", list) }
            f.itemClickListener = { t ->
                ImageCountConfig.modelBean = t
                val type = when (t.type) {
                    0 -> RCOcrType.ConstructionSiteCommonCount
                    1 -> RCOcrType.CommonLifeCount
                    2 -> RCOcrType.GeneralStatistics
                    else -> RCOcrType.ConstructionSiteCommonCount
                }
                RouterUtils.startOcrWithPermission(baseActivity, type)
            }
            fragments.add(f)
            // This records the tab index of the requested type. For example, groups [1, 0] with
            // modelType 0 give position 1.
            if (entry.key == modelType) position = index
        }
        val adapter = TabPagerAdapter(childFragmentManager, fragments, titles.toTypedArray())
        (binding as TabPagerBinding2).pager.adapter = adapter
        (binding as TabPagerBinding2).tabLayout.setupWithViewPager((binding as TabPagerBinding2).pager, true)
        // Index 0 is the pager's default, and it also applies when no group matches modelType.
        if (position > DEFAULT_POSITION)
            (binding as TabPagerBinding2).pager.currentItem = position
    }

    override fun onRequestModelListStart() {
        modelListLoadingDialog.showDialog(baseActivity)
    }

    override fun onRequestModelListFailure(errorCode: Int) {
        // The dialog is left open but can now be cancelled by the user.
        modelListLoadingDialog.setCancelable(true)
        quickToast.show(R.string.load_data_model_list_failed)
    }

    override fun onRequestModelListEnd() {
        modelListLoadingDialog.setCancelable(true)
        // If the list is empty, a toast appears and the cancelable dialog stays up. Otherwise the
        // dialog closes and the tabs are built.
        if (viewModel.models.isEmpty()) {
            quickToast.show(getString(R.string.load_data_model_list_failed))
        } else {
            modelListLoadingDialog.dismissDialog(true)
            setupTabs()
        }
    }

    /**
     * Download progress is not used on this screen.
     */
    override fun onRequestModelDownloadStart(index: Int) {}
    override fun onRequestModelDownloading(progress: Int) {}
    override fun onRequestModelDownloadFailure(index: Int, errorCode: Int) {}
    override fun onRequestModelDownloadEnd(index: Int) {}
    override fun onViewClick(view: View) {
        // Only the action bar's back arrow is handled, and it closes the activity.
        when (view) {
            (binding as TabPagerBinding2).actionBar.arrow -> baseActivity.finish()
        }
    }

    companion object {
        const val DEFAULT_POSITION = 0
    }
}
