/*
 * Guesses whether a buffer holds text by decoding a copy of its first 64 bytes as UTF-8, leaving
 * the buffer unread.
 */
package app.util.text

import okio.Buffer
import java.io.EOFException

/**
 * 文本编码判定依据：是否可以UTF8解码
 */
fun Buffer.isProbablyUtf8(): Boolean {
    try {
        val prefix = Buffer()
        val byteCount = size.coerceAtMost(64)
        copyTo(prefix, 0, byteCount)
        // Checks at most 16 code points; any control character that is not whitespace, such as
        // NUL, means binary. An empty buffer counts as text.
        for (i in 0 until 16) {
            if (prefix.exhausted()) {
                break
            }
            val codePoint = prefix.readUtf8CodePoint()
            if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                return false
            }
        }
        return true
    } catch (e: EOFException) {
        return false // Truncated UTF-8 sequence.
    }
}
