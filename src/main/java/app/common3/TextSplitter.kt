/*
 * Splits long text into chunks of at most 300 chars by recursing on the remainder. It prefers to
 * cut just after a separator found at index 250 to 299, and otherwise cuts at exactly 300.
 */
package app.common3

/**
 * 将一个超长字符串按语义安全地拆分成若干个不超过 300 个字符的片段。
 */
object TextSplitter {

    private const val TOKEN_LIMIT = 300
    private const val LOOK_AHEAD_COUNT = 50
    val SEPARATORS = arrayListOf(
        ".", "。", "!", "！", "?", "？", ",", "，", "\n", " ")

    /**
     * 将超长文本递归地分割成块。
     * @param remainingText 需要处理的剩余文本。
     * @param result 用于存放分割结果的列表。
     * @return 分割后的字符串列表。
     */
    fun splitChunks(remainingText: String, result: ArrayList<String>): List<String> {
        if (remainingText.length <= TOKEN_LIMIT) {
            // Text of 300 chars or fewer, including an empty string, is added as one final chunk.
            result.add(remainingText)
            return result
        }

        var cutIndex = -1


        // 按顺序查找第一个落在第 250 到 299 个字符之间的分隔符
        for (separator in SEPARATORS) {
            val i = remainingText.indexOf(separator, TOKEN_LIMIT - LOOK_AHEAD_COUNT)
            if (i in 1..<TOKEN_LIMIT) {
                cutIndex = i
                break
            }
        }

        val head: String
        val tail: String

        if (cutIndex == -1) {
            // 无安全分隔符，按长度切分
            head = remainingText.substring(0, TOKEN_LIMIT)
            result.add(head)
            tail = remainingText.substring(TOKEN_LIMIT)
        } else {
            // 找到安全分隔符，在此处切分 (包含分隔符)
            val splitPoint = cutIndex + 1
            head = remainingText.substring(0, splitPoint)
            result.add(head)
            tail = remainingText.substring(splitPoint)
        }

        // 继续处理余下的内容
        return splitChunks(tail, result)
    }
}
