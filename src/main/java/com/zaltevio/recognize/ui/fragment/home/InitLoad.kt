/*
 * Runs the menu initialisation through callSafely and passes any reported exception to
 * InitErrorHandler.
 */
package com.zaltevio.recognize.ui.fragment.home

import app.home.ToolsSearchViewModel

/**
 * 初始化加载菜单数据
 */
internal suspend fun ToolsSearchViewModel.initLoad() {
    val result = callSafely { initHomeMenus() }
    result.exception?.let { InitErrorHandler(this).invoke(it) }
}
