/*
 * TextWatcher that writes the current text length against maxLength into the owner's tvOk text.
 */
package app.ui.dialog

import android.text.Editable
import android.text.TextWatcher

/** 输入文本长度统计 */
class TextLengthWatcher(
    private val owner: InputContentDialog,
    private val maxLength: Int
) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {
        // This writes "(length/max)". For example, 12 characters with maxLength 200 gives
        // "(12/200)", and null text counts as 0.
        owner.binding.tvOk.text = buildString {
            append('(')
            append(s?.length ?: 0)
            append('/')
            append(maxLength)
            append(')')
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

}
