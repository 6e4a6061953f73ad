/*
 * Runs searchAndPublish through callSafely; any reported exception goes to SearchErrorHandler,
 * which publishes the empty hot-list state.
 */
package com.zaltevio.recognize.ui.fragment.home

import app.home.ToolsSearchViewModel

/**
 * 搜索功能（内部使用）
 */
internal suspend fun ToolsSearchViewModel.runSearch(searchKey: String) {
    val result = callSafely { searchAndPublish(searchKey) }
    result.exception?.let { SearchErrorHandler(this).invoke(it) }
}
