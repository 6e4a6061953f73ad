/*
 * Relays each finished edit of a ChangeEditText to its onEditChange callback as a String; the
 * other two TextWatcher hooks stay empty.
 */
package app.doodle

import android.text.Editable
import android.text.TextWatcher
import com.zaltevio.recognize.ui.view.ChangeEditText

/**
 * 文本变化后，把新内容交给 onEditChange
 */
class EditTextWatcher(val editText: ChangeEditText): TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        // A null Editable is skipped, and so is a null callback.
        if(s == null) return
        val func = editText.onEditChange
        func?.invoke(s.toString())
    }
}
