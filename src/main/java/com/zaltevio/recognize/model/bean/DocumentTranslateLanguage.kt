/*
 * Pairs each translation language code with the string resource naming it; only zh and en exist.
 */
package com.zaltevio.recognize.model.bean

import androidx.annotation.StringRes
import com.zaltevio.recognize.R

/**
 * value: 语言代码
 * nameRes: 语言名称字段
 */
enum class DocumentTranslateLanguage(var value: String, @StringRes var nameRes: Int) {
    ZH("zh", R.string.LANG_S36),
    EN("en", R.string.LANG_S6);
}
