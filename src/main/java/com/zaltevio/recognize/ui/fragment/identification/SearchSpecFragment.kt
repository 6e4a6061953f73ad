/*
 * Shows a searchable, single-column list of specs fed by a view model that is shared with the host
 * activity. onBindingReady wires the click listener, the adapter and the search text watcher, then
 * observes specs. A non-empty list shows the results and hides layoutSearch, and an empty list
 * does the reverse. Tapping an item opens /app/specInfo with that item as a Parcelable, and
 * tapping the title opens /app/setIdPhotoSpec.
 */
package com.zaltevio.recognize.ui.fragment.identification

import adapter.ImagePreviewAdapter
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import app.ui.binding.SearchBarBinding2
import com.alibaba.android.arouter.facade.annotation.Route
import com.zaltevio.recognize.R
import app.ext.setVisibleOrGone
import app.util2.CoreUtil
import com.zaltevio.recognize.model.bean.SpecInfo
import app.hilt.fragment.SearchSpecFragmentBase
import app.hilt.fragment.SearchWatcher
import app.hilt.fragment.SpecItemAdapter
import app.scan.RouteNavigator
import app.util.FontUtils

@Route(path = "/app/searchSpec")
class SearchSpecFragment : SearchSpecFragmentBase<SearchBarBinding2>() {
    /**
     * activityViewModels returns the activity-scoped instance, so other fragments in the same
     * activity see the same specs.
     */
    val viewModel: SearchSpecViewModel by activityViewModels()
    val specVm: SpecItemAdapter by lazy {
        SpecItemAdapter()
    }

    override fun onBindingReady(binding: SearchBarBinding2) {
        val bind = binding
        bind.setClickListener(this)
        // A span count of 1 lays the grid out as a single column.
        bind.recyclerResults.layoutManager = GridLayoutManager(baseActivity, 1)
        bind.recyclerResults.adapter = ImagePreviewAdapter(specVm)
        bind.searchInput.apply {
            addTextChangedListener(SearchWatcher(bind, this@SearchSpecFragment))
        }
        // The results list and the search layout are toggled as opposites, so exactly one of them
        // is visible.
        observeLiveData(viewModel.specs) { specs ->
            bind.recyclerResults.setVisibleOrGone(specs.isNotEmpty())
            bind.layoutSearch.setVisibleOrGone(specs.isEmpty())
            val index = DEFAULT_INDEX
            specVm.setItems(specs)
        }
        // The listener casts its first argument to SpecInfo, so the adapter must only hold
        // SpecInfo items or the cast throws.
        specVm.setOnDataChangedListener { t, position, selction ->
            val index = DEFAULT_INDEX
            val activity = baseActivity
            FontUtils.navigateToFragment("/app/specInfo")
                .withParcelable("paramOne", t as SpecInfo).navigation(activity)
        }
    }

    /**
     * Hides the soft keyboard before finishing the host activity, then returns true. onViewClick
     * calls this for the left icon.
     */
    override fun isFullScreen(): Boolean {
        CoreUtil.hideSoftInputForActivity(baseActivity)
        baseActivity.finish()
        return true
    }

    /**
     * Compares the clicked view with the binding's views; a view that matches none of them is
     * ignored. The search icon clears the input by setting null text.
     */
    override fun onViewClick(v: View) {
        if (v == (binding as SearchBarBinding2).iconLeft) {
            isFullScreen()
        } else if (v == (binding as SearchBarBinding2).iconSearch) {
            (binding as SearchBarBinding2).searchInput.setText(null as String?)
        } else if (v == (binding as SearchBarBinding2).titleText) {
            val activity = baseActivity
            RouteNavigator.navigate(
                activity,
                "context",
                "/app/setIdPhotoSpec",
                activity
            )
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun getLayoutId() = R.layout.layout_search_bar2
}
