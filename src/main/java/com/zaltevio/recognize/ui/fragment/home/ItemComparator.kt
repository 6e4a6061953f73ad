/*
 * Orders search results by their pinyin initials string, for example "gj" before "sm".
 */
package com.zaltevio.recognize.ui.fragment.home

import app.home.SearchFunc

/**
 * 搜索结果按拼音首字母排序
 */
internal class ItemComparator<T> : Comparator<SearchFunc> {
    override fun compare(
        o1: SearchFunc,
        o2: SearchFunc
    ): Int = compareValues(o1.firstLetter, o2.firstLetter)
}
