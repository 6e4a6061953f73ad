package app.common3

import android.text.InputFilter
import android.text.Spanned
import android.text.TextUtils
import android.util.Log

class NumberRangeInputFilter(private val min: Int, private val max: Int) : InputFilter {
    override fun filter(
        source: CharSequence?, start: Int, end: Int, dest: Spanned?, dstart: Int, dend: Int
    ): CharSequence? {
        try {
            // Builds the text as it would be after the edit. The dstart..dend range is
            // replaced by the inserted text.
            val sb = StringBuilder(dest ?: "")
            if (TextUtils.equals(source, "")) {
                sb.replace(dstart, dend, "")
            } else {
                sb.replace(dstart, dend, source?.subSequence(start, end).toString())
            }
            // A lone "-" is kept so a negative number can be typed.
            if (sb.toString() == "-") return null
            val i = sb.toString().toInt()
            Log.d(
                "NumberInputFilter",
                "filter() called with: source = " + source + ", start = " + start + ", end = " + end + ", dest = " + dest + ", dstart = " + dstart + ", dend = " + dend + "======" + i + "===" + sb
            )
            // 在范围内则接受输入
            if (!(if (max > min) (min > i || i > max) else (max > i || i > min))) {
                // null keeps the edit. The bounds may come in either order, so (10, 1) accepts
                // 1..10.
                return null
            }
            // A positive number below the minimum is kept while one more digit can bring it into
            // range, so (10, 99) takes the "4" of "42".
            if (i in 1 until minOf(min, max) && i * 10L <= maxOf(min, max)) return null
        } catch (nfe: NumberFormatException) {
            nfe.printStackTrace()
        }
        // "" rejects the edit. This also happens for text that does not parse as an Int.
        return ""
    }
}
