package com.zaltevio.recognize.model.bean

/**
 * The map Alipay's PayTask.payV2 returns: resultStatus ("9000" paid, "6001" cancelled, other
 * codes failed), result and memo.
 */
class RCPayResult(rawResult: Map<String, String>?) {
    var resultStatus: String = ""
    var result: String = ""
    var memo: String = ""

    init {
        rawResult?.forEach { (key, value) ->
            when (key) {
                "resultStatus" -> resultStatus = value
                "result" -> result = value
                "memo" -> memo = value
            }
        }
    }

    override fun toString(): String = "resultStatus={$resultStatus};memo={$memo};result={$result}"
}
