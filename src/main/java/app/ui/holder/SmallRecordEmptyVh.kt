/*
 * Binds the empty-record placeholder card, whose only wiring is a single-click handler on the OCR
 * button built from this holder.
 */
package app.ui.holder

import androidx.databinding.ViewDataBinding
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import app.ext.setOnSingleClick
import app.ui.binding.TwoTextBinding3
import app.ui.layout.ModuleState
import com.fenvalix.adapter.vh.BaseDbViewHolder
import com.zaltevio.recognize.R
import com.zaltevio.recognize.ui.vm.SmallRecordEmptyVhOnBindClick

class SmallRecordEmptyVh(
    group: ViewGroup,
    var activity: AppCompatActivity,
) :
    BaseDbViewHolder<Any?, ViewDataBinding>(
        R.layout.content_view_1,
        group
    ) {
    override fun onBindItem(data: Any?, position: Int, viewType: Int) {
        // The cast requires the item to be a ModuleState, throwing ClassCastException for any
        // other type.
        data as ModuleState
        val binding = mDataBinding as TwoTextBinding3
        binding.btnOcr.setOnSingleClick(SmallRecordEmptyVhOnBindClick(this@SmallRecordEmptyVh))
    }
}
