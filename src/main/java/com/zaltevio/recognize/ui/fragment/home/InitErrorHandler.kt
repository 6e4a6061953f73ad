/*
 * Handles an initialisation failure by setting the view model's isSearching flag to true, the same
 * value a successful load sets.
 */
package com.zaltevio.recognize.ui.fragment.home

import app.home.ToolsSearchViewModel
import com.zaltevio.frame.exception.AppException

/**
 * Failure handler for the menu initialisation.
 */
internal class InitErrorHandler(private val viewModel: ToolsSearchViewModel) :
    (AppException) -> Unit {
    override fun invoke(it: AppException) {
        viewModel.isSearching = true
    }
}
