package app.home

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import com.zaltevio.recognize.ui.fragment.home.ToolsSearchFragment
import com.zaltevio.recognize.ui.fragment.home.ViewState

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
            // Matching is a case-sensitive substring test on text. postValue is used because this
            // block may run off the main thread.
            viewModel.searchResults.postValue(viewModel.allFuncs.filter { it.text.contains(searchKey) })
        }
    }
}
