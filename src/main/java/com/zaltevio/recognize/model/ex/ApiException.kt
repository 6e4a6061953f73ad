/*
 * Builds an API error whose message comes from a string resource named after the request path and
 * error code. If no such resource exists, the server message is used, or a fixed text when that is
 * empty.
 */
package com.zaltevio.recognize.model.ex

import android.content.Context
import android.text.TextUtils
import app.util.FontUtils
import com.zaltevio.frame.exception.AppException

class ApiException(requestUrl: String, private val code: Int, private val msg: String) :
    AppException(code) {
    private var key: String

    init {
        // Every slash becomes an underscore, so "api/ocr" with code 500 gives the resource name
        // "api_ocr_500".
        this.key = requestUrl.replace("/", "_") + "_" + this.code
    }

    override val message: String
        get() {
            val context: Context = FontUtils.appContext
            val identifier = context.resources.getIdentifier(this.key, "string", context.packageName)
            if (identifier == 0) {
                return if (TextUtils.isEmpty(msg)) {
                    "服务异常，请稍后重试"
                } else {
                    msg
                }
            }
            return context.resources.getString(identifier)
        }
}
