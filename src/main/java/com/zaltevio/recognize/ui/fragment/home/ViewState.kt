/*
 * States the tools search screen uses to show or hide its sections.
 */
package com.zaltevio.recognize.ui.fragment.home

enum class ViewState {
    /**
     * 显示热门搜索
     */
    ShowHot,
    /**
     * 显示热门搜索及无结果提示
     */
    ShowHotWithEmpty,
    /**
     * 显示搜索的结果
     */
    ShowResult
}
