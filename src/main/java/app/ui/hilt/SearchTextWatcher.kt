/*
 * Restarts the fragment's record search on every text change and saves the typed text to settings.
 * Only afterTextChanged acts. The search runs as SearchRecordBlock in the view model's
 * viewModelScope, and its job is kept in searchJob so the next keystroke can cancel it first.
 */
package app.ui.hilt

import android.text.Editable
import android.text.TextWatcher
import androidx.lifecycle.viewModelScope
import app.settings.SettingsStore
import com.zaltevio.recognize.ui.fragment.RCSearchFragment
import com.zaltevio.recognize.ui.fragment.SearchRecordBlock
import kotlinx.coroutines.launch

class SearchTextWatcher(val fragment: RCSearchFragment) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(s: Editable?) {
        val fragmentVm = fragment.viewModel
        val query = s.toString()
        val parent = fragment.parentId
        // Cancel the running search before starting a new one
        fragmentVm.searchJob?.cancel(null)
        fragmentVm.searchJob = fragmentVm.viewModelScope.launch(
            block = SearchRecordBlock(fragmentVm, query, parent)
        )
        SettingsStore.homeSearchText = s.toString()
    }
}
