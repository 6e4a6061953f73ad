package app

import android.text.InputFilter
import android.text.Spanned

/**
 * Input filter of the nickname field: keeps letters (Chinese included), digits and underscores,
 * drops other symbols and spaces.
 */
object SymbolFilter : InputFilter {

    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        val kept = StringBuilder()
        var changed = false
        for (i in start until end) {
            val c = source[i]
            if (Character.isLetterOrDigit(c) || c == '_') {
                kept.append(c)
            } else {
                changed = true
            }
        }
        return if (changed) kept else null
    }
}
