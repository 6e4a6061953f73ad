/*
 * Lists the ModelBean entries passed under the "paramOne" argument in a one-column grid, and
 * relays the binder's data-changed callback to itemClickListener as a ModelBean.
 */
package com.zaltevio.recognize.ui.fragment.scancount

import adapter.ImagePreviewAdapter
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.GridLayoutManager
import app.scancount.HiltModelListFragment
import app.scancount.ModelItemBinder
import app.ui.binding.RecyclerListBinding4
import com.bravotra.scancounter.bean.ModelBean
import com.zaltevio.recognize.R

class ModelListFragment : HiltModelListFragment<ViewDataBinding>() {
    /**
     * Set by the host; while null, item callbacks are dropped.
     */
    var itemClickListener: ((ModelBean) -> Unit)? = null
    /**
     * Read once on first access; null when arguments are missing or lack the key, in which case
     * initView sets up nothing.
     */
    private val models: ArrayList<ModelBean>? by lazy { arguments?.getParcelableArrayList("paramOne") }
    override fun getLayoutId(): Int = R.layout.recycler_list_4_model6

    fun getModelAdapter(): ModelItemBinder {
        return modelVm
    }

    override fun hasStatusBar(): Boolean {
        return false
    }

    private val modelVm by lazy { ModelItemBinder() }

    override fun initView(binding: ViewDataBinding) {
        val binding = binding as RecyclerListBinding4
        models?.let {
            binding.recyclerView.apply {
                layoutManager = GridLayoutManager(baseActivity, 1)
                adapter = ImagePreviewAdapter(getModelAdapter())
            }
            getModelAdapter().setItems(models!!)
            // The first callback argument is cast to ModelBean; the other two are ignored.
            getModelAdapter().onDataChangedListener = { t, _, _ ->
                itemClickListener?.invoke(t as ModelBean)
            }
        }
    }
}
