/*
 * Shows one Int item in a text view: init hands count to setItem, and bindItem casts its data back
 * to Int.
 */
package app.ui.holder

import androidx.databinding.ViewDataBinding
import app.base.BaseBindingActivity
import app.ui.binding.TextBinding
import com.zaltevio.recognize.R

class CountTextBinder(val count: Int) :
    BaseBindingActivity<Any?, ViewDataBinding>(R.layout.layout_fragment_record_count) {
    init {
        setItem(count)
    }

    override fun getDefaultItemType(): Int = 1

    override fun bindItem(
        dataBinding: ViewDataBinding,
        data: Any?,
        position: Int,
        viewType: Int,
    ) {
        dataBinding as TextBinding
        val int = data as Int
        // setText(Int) resolves the value as a string resource id.
        dataBinding.textView.setText(int)
    }
}
