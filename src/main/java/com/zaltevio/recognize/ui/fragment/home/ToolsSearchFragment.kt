/*
 * Search screen for tools: a grid of hot tools sits above a list of search results, and an
 * activity-scoped ToolsSearchViewModel drives both. Typed text goes to SearchTextWatcher; the
 * ViewModel publishes viewState, which toggles the sections, and searchResults, which fill the
 * result list. Observers are registered before the initial state is set and init() runs, so the
 * first emissions reach the views.
 */
package com.zaltevio.recognize.ui.fragment.home

import android.graphics.Color
import android.os.Bundle
import android.view.View
import adapter.ImagePreviewAdapter
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.common3.ItemSpacingDecoration
import app.ext.setOnSingleClick
import app.ext.setVisibleOrGone
import app.fragment.BindingFragment
import app.home.HotToolsVm
import app.home.SearchFunc
import app.home.SearchFuncItemBinder
import app.home.SearchTextWatcher
import app.home.ToolsSearchViewModel
import app.ui.binding.EditTextListBinding
import app.util2.CoreUtil
import com.alibaba.android.arouter.facade.annotation.Route
import com.zaltevio.recognize.R
import com.zaltevio.recognize.router.RouterUtils

@Route(path = "/app/SEARCH_FUNC")
class ToolsSearchFragment : BindingFragment<ViewDataBinding>() {
    override fun getLayoutId(): Int = R.layout.edittext_list
    /**
     * Scoped to the host activity, so every fragment in that activity shares this instance.
     */
    val searchViewModel by activityViewModels<ToolsSearchViewModel>()

    /**
     * Kept as a field so the searchResults observer can push new items into it.
     */
    val resultAdapter = SearchFuncItemBinder()

    override fun onBindingReady(binding: ViewDataBinding) {
        // Smart-casts the rest of the method; a layout whose binding is not EditTextListBinding
        // throws ClassCastException here.
        binding as EditTextListBinding
        //热门工具
        binding.recyclerFirst.apply {
            layoutManager = GridLayoutManager(baseActivity, 4)
            val hotModelVm = HotToolsVm(baseActivity)
            adapter = ImagePreviewAdapter(hotModelVm)
            val dimen = resources.getDimensionPixelOffset(com.hd.rectificationlib.R.dimen.q45)
            // Zero divider size and transparent paint leave only the spacing from the dimension.
            addItemDecoration(ItemSpacingDecoration(hotModelVm, 0, dimen).apply {
                dividerSize = 0
                dividerPaint.color = Color.TRANSPARENT
            })
        }
        binding.recyclerSecond.apply {
            layoutManager = LinearLayoutManager(baseActivity)
            adapter = ImagePreviewAdapter(resultAdapter)
            // Each tapped item is cast to SearchFunc, and its data is routed with the label "搜索"
            // as the source.
            resultAdapter.onDataChangedListener = { data, _, _ ->
                RouterUtils.onHomeMenuClick(baseActivity, (data as SearchFunc).data, "搜索")
            }
        }
        binding.etSearch.addTextChangedListener(SearchTextWatcher(this))
        binding.btnCancel.setOnSingleClick { baseActivity.onBackPressed() }
        observeViewModel(searchViewModel)
        observeLiveData(searchViewModel.viewState) {
            // A null state throws here.
            when (it!!) {
                ViewState.ShowHot -> {
                    binding.llOther.setVisibleOrGone(true)
                    binding.llResult.setVisibleOrGone(false)
                    binding.tvEmpty.setVisibleOrGone(false)
                }
                ViewState.ShowHotWithEmpty -> {
                    binding.llOther.setVisibleOrGone(true)
                    binding.llResult.setVisibleOrGone(false)
                    binding.tvEmpty.setVisibleOrGone(true)
                }
                // tvEmpty is not touched, so it keeps whatever visibility the previous state gave
                // it.
                ViewState.ShowResult -> {
                    binding.llOther.setVisibleOrGone(false)
                    binding.llResult.setVisibleOrGone(true)
                }
                else -> {
                }
            }
        }
        observeLiveData(searchViewModel.searchResults) {
            resultAdapter.setItems(it)
        }
        // Forces the hot-tools layout before init() loads anything.
        searchViewModel.viewState.value = ViewState.ShowHot
        searchViewModel.init()
    }

    /**
     * Shows the soft keyboard for the search field, posted to run 120 ms later.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (mDataBinding as EditTextListBinding).etSearch.postDelayed({ CoreUtil.showSoftInput((mDataBinding as EditTextListBinding).etSearch) }, 120)
    }
}
