package com.zaltevio.recognize.model.bean

/**
 * Base of every server response: the result code and message, and the request URL that
 * RequestUrlInjectInterceptor writes into the JSON. Codes 10000 and 11000 mean success.
 */
open class RCApiData(
    var code: Int = 0,
    var message: String = "",
    var requestUrl: String = ""
) {
    fun isSuccess(): Boolean = code == 10000 || code == 11000

    /** isSuccess() as a property, for the callers that read it so. */
    val isSuccess: Boolean
        @JvmName("isSuccessNow") get() = isSuccess()
}
