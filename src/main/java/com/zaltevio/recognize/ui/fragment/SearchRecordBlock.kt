package com.zaltevio.recognize.ui.fragment

import kotlinx.coroutines.CoroutineScope

/**
 * The search one edit of the search box starts (SearchTextWatcher): the records under [parentId] whose
 * names hold [query] become the view model's records. It runs in the launched job itself, so
 * cancelling searchJob stops it.
 */
@Suppress("FunctionName")
fun SearchRecordBlock(viewModel: RCSearchViewModel, query: String, parentId: String): suspend CoroutineScope.() -> Unit = {
    viewModel.callSafely {
        viewModel.mLocalRepository.searchRecords(query, parentId)
    }.map {
        viewModel.mutableRecords.value = it
    }
}
