package app.hilt.fragment

import android.text.Editable
import android.text.TextWatcher
import com.zaltevio.recognize.ui.fragment.identification.SearchSpecFragment
import app.ui.binding.SearchBarBinding2
import app.ext.setVisibleOrGone
class SearchWatcher(
    val binding: SearchBarBinding2,
    val fragment: SearchSpecFragment
) : TextWatcher {
    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

    }

    override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

    }

    override fun afterTextChanged(p0: Editable?) {
        // Null and empty text both hide the clear icon (the search bar's right icon, which clears the query).
        binding.iconSearch.setVisibleOrGone(p0.isNullOrEmpty().not())

        val viewModel = fragment.viewModel

        val toString = p0.toString()
        // A new search launches on every edit, including when the text is cleared.
        viewModel.searchByKey(toString)

    }
}
