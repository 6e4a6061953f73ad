/*
 * Lists one tab's SpecInfo items in a single-column grid and opens the spec detail route when an
 * item is tapped. newInstance stores the list in the arguments, and specList reads it back lazily
 * once the binding is ready.
 */
package com.zaltevio.recognize.ui.fragment.identification

import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import adapter.ImagePreviewAdapter
import app.hilt.fragment.SpecItemAdapter
import app.hilt.fragment.SpecTabFragmentBase
import app.ui.binding.RecyclerListBinding4
import app.util.FontUtils
import com.zaltevio.recognize.R
import com.zaltevio.recognize.model.bean.SpecInfo

class SpecTabFragment : SpecTabFragmentBase<RecyclerListBinding4>() {
    override fun getLayoutId(): Int = R.layout.fragment_spec_tab
    override fun hasStatusBar(): Boolean = false

    companion object {
        fun newInstance(specs: ArrayList<SpecInfo>): SpecTabFragment {
            val fragment = SpecTabFragment()
            val args = Bundle()
            args.putParcelableArrayList("paramOne", specs)
            fragment.arguments = args
            return fragment
        }
    }

    private val specVm by lazy { SpecItemAdapter() }

    /**
     * Falls back to an empty list when no arguments or no list were given, so the tab shows
     * nothing instead of failing.
     */
    private val specList by lazy {
        arguments?.getParcelableArrayList<SpecInfo>(
            "paramOne"
        ) ?: arrayListOf<SpecInfo>()
    }

    override fun onBindingReady(dataBinding: RecyclerListBinding4) {
        dataBinding.recyclerView.layoutManager = GridLayoutManager(baseActivity, 1)
        dataBinding.recyclerView.adapter = ImagePreviewAdapter(specVm)
        specVm.setItems(specList)
        // Uses the same route and "paramOne" key that SpecInfoFragment reads; the cast throws if
        // the clicked item is not a SpecInfo.
        specVm.setOnItemClickListener { t, position, _ ->
            FontUtils.navigateToFragment("/app/specInfo")
                .withParcelable("paramOne", t as SpecInfo).navigation(baseActivity)
        }
    }
}
