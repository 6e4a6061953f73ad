/*
 * Filters allFuncs by a case-insensitive match on title or pinyin initials, sorts the hits by
 * initials, and sets each hit's showText, highlighting the matched part of the title.
 */
package com.zaltevio.recognize.ui.fragment.home

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import app.home.SearchFunc
import app.home.ToolsSearchViewModel
import java.util.Locale

/**
 * 从所有功能列表中搜索相关功能
 */
internal fun ToolsSearchViewModel.searchList(searchKey: String): List<SearchFunc> {
    // When isSearching is false, the filter runs over a copy of allFuncs instead of the list
    // itself.
    val source = if (isSearching) allFuncs else ArrayList(allFuncs)
    val filtered = source.filter { it.text.contains(searchKey, ignoreCase = true) || it.firstLetter.contains(searchKey, ignoreCase = true) }
        .sortedWith(ItemComparator<SearchFunc>())

    // For the key "ab" on "Scan ABC", the match index is 5 and characters 5 to 6 are coloured; a
    // hit on initials only gives -1 and plain text.
    return filtered.map { item ->
        val matchIndex = item.text.lowercase(Locale.getDefault())
            .indexOf(searchKey.lowercase(Locale.getDefault()))
        if (matchIndex != -1) {
            val spannableString = SpannableString(item.text)
            spannableString.setSpan(
                ForegroundColorSpan(Color.parseColor("#0F77FE")),
                matchIndex,
                matchIndex + searchKey.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            item.showText = spannableString
        } else {
            item.showText = item.text
        }
        item
    }
}
