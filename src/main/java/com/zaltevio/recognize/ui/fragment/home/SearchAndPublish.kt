package com.zaltevio.recognize.ui.fragment.home

import app.home.ToolsSearchViewModel
import com.zaltevio.recognize.ext.ioExecute

/**
 * Runs the search and publishes the result state + list.
 */
internal suspend fun ToolsSearchViewModel.searchAndPublish(searchKey: String) {
    val list = ioExecute { searchList(searchKey) }
    // An empty result still shows the hot list.
    viewState.value =
        if (list.isEmpty()) ViewState.ShowHotWithEmpty else ViewState.ShowResult
    searchResults.value = list
}
