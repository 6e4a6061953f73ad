package pinyin

import android.icu.text.Transliterator

/**
 * Pinyin initials of a name, used as the record's firstLetter (the sort key of "by first letter").
 * Each Chinese character gives the first letter of its pinyin, any other letter or digit is kept;
 * the result is upper case, e.g. "发票2" -> "FP2".
 */
object PinyinUtil {
    private val toLatin: Transliterator by lazy { Transliterator.getInstance("Han-Latin; Latin-ASCII") }

    @JvmStatic
    fun getFirstSpell(name: String?): String {
        if (name.isNullOrEmpty()) return ""
        val sb = StringBuilder()
        for (ch in name) {
            if (Character.UnicodeScript.of(ch.code) == Character.UnicodeScript.HAN) {
                toLatin.transliterate(ch.toString()).trim().firstOrNull()?.let { sb.append(it) }
            } else if (ch.isLetterOrDigit()) {
                sb.append(ch)
            }
        }
        return sb.toString().uppercase()
    }
}
