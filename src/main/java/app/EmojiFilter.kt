/*
 * Nickname-field input filter that removes each character whose Unicode category is surrogate or
 * other-symbol, and keeps the rest in their original order.
 */
package app

import android.text.InputFilter
import android.text.Spanned

/**
 * Input filter of the nickname field: drops emoji (surrogate pairs and other symbols).
 */
object EmojiFilter : InputFilter {

    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        val kept = StringBuilder()
        var changed = false
        for (i in start until end) {
            val c = source[i]
            val type = Character.getType(c)
            if (type == Character.SURROGATE.toInt() || type == Character.OTHER_SYMBOL.toInt()) {
                changed = true
            } else {
                kept.append(c)
            }
        }
        // Null tells the field to accept the input unchanged. For example, "a😀" loses both
        // surrogate halves and comes back as "a".
        return if (changed) kept else null
    }
}
