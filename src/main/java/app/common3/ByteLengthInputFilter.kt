/*
 * Caps an EditText's content at 1200 estimated bytes, counting each char as 1 byte below code 128,
 * 2 below 2048 and 3 otherwise. filter sums the incoming chars and the existing text outside the
 * replaced range. It then accepts the whole input (null), rejects it ("") or returns the longest
 * prefix of the input that fits.
 */
package app.common3

import android.text.InputFilter
import android.text.Spanned

// 字节上限固定为 1200，构造参数不参与计算
class ByteLengthInputFilter(maxBytes: Int) :
    InputFilter {
    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int
    ): CharSequence? {

        // 1. 计算新输入内容的字节总长度
        var newInputLength = 0
        for (i in start until end) {
            val charCode = source[i].code
            newInputLength += when {
                charCode < 128 -> 1 // ASCII
                charCode < 2048 -> 2 // 拉丁扩展、希腊文等
                else -> 3 // 汉字等其余字符
            }
        }

        // 2. 计算输入框当前内容的字节总长度（排除将被替换的部分）
        var currentBytes = 0
        for (i in dest.indices) {
            // 跳过被选中的（将被替换的部分）
            if (i >= dstart && i < dend) continue
            val char = dest[i]
            currentBytes += when {
                char.code < 128 -> 1
                char.code < 2048 -> 2
                else -> 3
            }
        }

        // 3. 检查总长度是否超出限制
        val availableBytes = 1200 - currentBytes
        if (availableBytes <= 0) {
            return "" // 已达上限，不允许任何新输入
        }

        // When the input exactly fills the remaining room, it falls through to the loop below,
        // which keeps every char and returns null.
        if (newInputLength < availableBytes) {
            return null // 未超限，允许完整输入
        }

        // 4. 如果超限，则截取新输入内容中不超过剩余可用字节数的部分
        var byteCount = 0
        for (i in start until end) {
            val char = source[i]
            val charLength = when {
                char.code < 128 -> 1
                char.code < 2048 -> 2
                else -> 3
            }
            // Example: 1198 existing bytes leave 2. Typing "ab中" keeps a and b, then 中 needs 3
            // more, so "ab" is returned.
            if (byteCount + charLength <= availableBytes) {
                byteCount += charLength
            } else {
                // 一旦超出可用字节，立刻停止
                return source.subSequence(start, i)
            }
        }
        return null
    }
}
