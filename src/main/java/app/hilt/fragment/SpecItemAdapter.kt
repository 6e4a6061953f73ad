/*
 * Binds each SpecInfo to a list row showing its name, pixel size, millimetre size and a remark
 * line, and hides the divider under the last row.
 */
package app.hilt.fragment

import android.text.TextUtils
import android.view.View
import androidx.databinding.ViewDataBinding
import app.base.BaseBindingActivity
import com.zaltevio.recognize.R
import com.zaltevio.recognize.model.bean.SpecInfo
import app.ui.binding.StatsBarBinding

class SpecItemAdapter : BaseBindingActivity<Any?, ViewDataBinding>(R.layout.vm_spec_item) {
    override fun bindItem(binding: ViewDataBinding, item: Any?, position: Int, layoutPosition: Int) {
        binding as StatsBarBinding
        item as SpecInfo

        binding.textValue2.text = item.name

        binding.textValue3.text = binding.textValue3.context.getString(2131821475, item.width, item.height)
        binding.textValue1.text = binding.textValue1.context.getString(2131821464, item.width_mm, item.height_mm)

        var remark = StringBuilder()
        // For example, dpi 300 with tips "x" gives "备注:300dpi,x"; empty or null tips leave just
        // "备注:300dpi".
        remark.append(StringBuilder("备注:").append(item.dpi).append("dpi").toString())

        if (!TextUtils.isEmpty(item.tips)) {
            remark.append(",${item.tips}")
        }

        binding.textValue4.text = remark.toString()
        // Position itemCount - 1 is the last row, so only that row loses its bottom line.
        binding.bottomLine.setVisibility(if (position == itemCount - 1) View.GONE else View.VISIBLE)
    }
}
