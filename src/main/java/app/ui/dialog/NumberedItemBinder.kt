/*
 * Binds each CharSequence into a span_text2 row and numbers it position plus offset, so an offset
 * of 1 numbers the rows 1, 2, 3.
 */
package app.ui.dialog

import app.base.BaseBindingActivity
import app.ui.binding.TwoTextBinding
import com.zaltevio.recognize.R

class NumberedItemBinder(val offset:Int) : BaseBindingActivity<CharSequence, TwoTextBinding>(
    R.layout.span_text2) {
    override fun bindItem(binding: TwoTextBinding, data: CharSequence, position: Int, viewType: Int) {
        binding.secondText.text = (position + offset).toString()
        binding.firstText.text = data
    }
}
