package app.home

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import com.zaltevio.recognize.ui.fragment.home.ToolsSearchFragment
import com.zaltevio.recognize.ui.fragment.home.ViewState
import com.zaltevio.recognize.ui.fragment.home.searchList

// 输入内容变化后搜索；内容为空时显示热门工具
class SearchTextWatcher(private val fragment: ToolsSearchFragment) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        val viewModel = fragment.searchViewModel
        val searchKey = s?.toString() ?: ""
        // Null or empty input switches back to hot tools and skips filtering.
        if (TextUtils.isEmpty(searchKey)) {
            viewModel.viewState.value = ViewState.ShowHot
            return
        }
        viewModel.launchInScope {
            // The view model's search (name or pinyin initials, the match marked); the list shows
            // the results, or the hot tools with the empty note. Set at once on the main thread, so
            // no late post overwrites the hot tools of a field cleared meanwhile.
            val results = viewModel.searchList(searchKey)
            viewModel.searchResults.value = results
            viewModel.viewState.value = if (results.isEmpty()) ViewState.ShowHotWithEmpty else ViewState.ShowResult
        }
    }
}
