/*
 * Text watcher that reruns the search fragment's file matching with the field's full current text
 * on every change; the other two hooks do nothing.
 */
package app.ui.hilt

import android.text.Editable
import android.text.TextWatcher
import com.zaltevio.recognize.ui.fragment.RCSearchPDFFragment

class SearchPdfTextWatcher(val fragment: RCSearchPDFFragment) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        val text = s.toString()
        fragment.viewModel.getMatchFiles(text)
    }

    override fun afterTextChanged(s: Editable?) {}
}
