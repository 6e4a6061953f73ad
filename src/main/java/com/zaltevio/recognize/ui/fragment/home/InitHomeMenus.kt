package com.zaltevio.recognize.ui.fragment.home

import app.home.ToolsSearchViewModel
import com.zaltevio.recognize.ext.ioExecute

/**
 * Builds the home menu list via [ioExecute], then sets
 * [ToolsSearchViewModel.isSearching] to `true` once the list is ready.
 */
internal suspend fun ToolsSearchViewModel.initHomeMenus() {
    ioExecute { loadHomeMenus() }
    // Set only after loading has finished on the IO dispatcher.
    isSearching = true
}
