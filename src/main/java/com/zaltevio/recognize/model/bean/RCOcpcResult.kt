/*
 * Reads hd_utm_source from a response, giving an empty string unless code is 0 and data is
 * present.
 */
package com.zaltevio.recognize.model.bean

data class RCOcpcResult(
    val code: Int,
    var msg: String,
    var data: RCOcpcBean?
) {
    fun getSource(): String {
        if (code != 0) return ""
        if (data == null) return ""
        return data?.hd_utm_source ?: ""
    }
}
