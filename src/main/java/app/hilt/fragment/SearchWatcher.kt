package app.hilt.fragment

import android.text.Editable
import android.text.TextWatcher
import com.zaltevio.recognize.ui.fragment.identification.SearchByKeyBlock
import com.zaltevio.recognize.ui.fragment.identification.SearchSpecFragment
import com.zaltevio.recognize.ui.fragment.identification.SearchSpecViewModel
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
        // Null and empty text both hide the clear icon.
        binding.ivClear.setVisibleOrGone(p0.isNullOrEmpty().not())

        // fragment.viewModel must hold a SearchSpecViewModel, or this cast throws.
        val viewModel = fragment.viewModel.value as SearchSpecViewModel

        val toString = p0.toString()
        val block = SearchByKeyBlock(viewModel, toString)
        // A new search launches on every edit, including when the text is cleared.
        viewModel.launchInScope(block = block)

    }
}
