package com.zaltevio.recognize.ui.fragment.home

import app.home.ToolsSearchViewModel
import com.zaltevio.frame.exception.AppException

/**
 * Failure handler for the search: shows the hot list with no results.
 */
internal class SearchErrorHandler(private val viewModel: ToolsSearchViewModel) :
    (AppException) -> Unit {
    override fun invoke(it: AppException) {
        // Clears the results so an earlier list is not left on screen.
        viewModel.viewState.value = ViewState.ShowHotWithEmpty
        viewModel.searchResults.value = emptyList()
    }
}
