/*
 * A searchable tool: its icon, name, first letter and menu, plus display text, which is empty by
 * default.
 */
package app.home

import androidx.annotation.DrawableRes
import com.zaltevio.recognize.model.bean.HomeMenu

data class SearchFunc(
    @param:DrawableRes val icon: Int, val text: String,
    @JvmField val firstLetter: String, val data: HomeMenu, var showText: CharSequence = ""
)
