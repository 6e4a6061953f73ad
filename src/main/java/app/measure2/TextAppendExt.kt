package app.measure2

import android.text.SpannableStringBuilder

/**
 * Appends [str] then [tag] and returns the offset where [tag] starts (TextAppendHelper.appendText).
 */
fun SpannableStringBuilder.appendText(str: String, tag: String): Int = TextAppendHelper.appendText(this, str, tag)
