/*
 * Shows ID photo size specs as four tabs. On binding, it observes the activity-scoped
 * SpecsViewModel and then asks it to load specs. When the grouped map arrives, it builds one
 * SpecTabFragment per tab key, attaches them with titles to the ViewPager and tab layout, and
 * opens the tab passed in "paramOne". Clicks either finish the activity or open the search route.
 */
package com.zaltevio.recognize.ui.fragment.identification

import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import app.hilt.fragment.SpecsFragmentBase
import app.hilt.fragment.TabPagerAdapter
import app.scan.RouteNavigator
import app.ui.binding.TabBarBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.zaltevio.recognize.R

// 证件照尺寸大全
@Route(path = "/app/idPhotoSpecs")
class SpecsFragment : SpecsFragmentBase<TabBarBinding>() {

    // 初始Tab位置
    private val initialPosition by lazy { arguments?.getInt("paramOne") ?: 0 }

    // 共享ViewModel
    private val specsVm by activityViewModels<SpecsViewModel>()

    override fun onBindingReady(binding: TabBarBinding) {
        val tabBinding = binding
        observeViewModel(specsVm)
        // The observer runs on every emission and rebuilds the page list and adapter each time. A
        // missing key gives an empty page, not a failure.
        observeLiveData(specsVm.specs) { specs ->
            // 设置标题
            tabBinding.setTitle(getString(R.string.id_photo_specs))
            // 设置点击监听
            tabBinding.setClickListener(this)
            // 构建Fragment列表
            val fragmentList = ArrayList<Fragment>()
            // Map keys 2 through 5 map in order to the four titles below. Entries under any other
            // key are never shown.
            fragmentList.add(SpecTabFragment.newInstance(ArrayList(specs[2] ?: emptyList())))
            fragmentList.add(SpecTabFragment.newInstance(ArrayList(specs[3] ?: emptyList())))
            fragmentList.add(SpecTabFragment.newInstance(ArrayList(specs[4] ?: emptyList())))
            fragmentList.add(SpecTabFragment.newInstance(ArrayList(specs[5] ?: emptyList())))
            // 设置Tab标题
            val titles = arrayOf(
                getString(R.string.one_inch), getString(R.string.commission),
                getString(R.string.passport), getString(R.string.family_card)
            )
            // 构建适配器
            val pagerAdapter = TabPagerAdapter(childFragmentManager, fragmentList, titles)
            tabBinding.viewPager.adapter = pagerAdapter
            // 关联ViewPager
            tabBinding.tabLayout.setupWithViewPager(tabBinding.viewPager, true)
            // Page 0 is already shown by default, so only positive positions are applied.
            if (initialPosition > 0) {
                tabBinding.viewPager.currentItem = initialPosition
            }
        }

        // The load starts only after the observer is attached. The view model posts only a
        // non-empty map, so an empty result leaves the pager without an adapter.
        specsVm.getSpecs()
    }

    override fun getLayoutId(): Int = R.layout.fragment_specs

    /**
     * Matches the clicked view by reference. The action button's arrow finishes the activity, and
     * the back button opens the search route.
     */
    override fun onViewClick(view: View) {
        when (view) {
            (binding as TabBarBinding).actionButton.arrow -> baseActivity.finish()
            (binding as TabBarBinding).backButton -> {
                val activity = baseActivity
                RouteNavigator.navigate(activity, "context", "/app/searchSpec", activity)
            }
        }
    }

}
