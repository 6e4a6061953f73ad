/*
 * Wraps failures in a runtime exception that carries an integer code, and the code picks the text
 * the user sees. The throwable constructor maps connection, timeout, cancellation and
 * out-of-memory causes to fixed codes, and copies the code of a wrapped AppException. The other
 * constructors take a code directly or default it to 10004. The message getter then chooses text
 * by code and falls back to a string resource.
 */
package com.zaltevio.frame.exception

import android.text.TextUtils
import app.util.FontUtils
import com.zaltevio.frame.R
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException
import ui.helper.FeatureFlags

open class AppException : RuntimeException {
    var errorCode: Int
        private set

    constructor(e: Throwable?) : super(e) {
        // A null or unrecognised cause keeps -1, so message goes to the else branch.
        var errorCode = -1
        if (e != null)
            if (e is ConnectException) {
                errorCode = 10001
            } else if (e is SocketTimeoutException) {
                errorCode = 10005
            } else if (e is CancellationException) {
                errorCode = 10006
            } else if (e is OutOfMemoryError) {
                errorCode = 10007
            } else if (e is AppException) {
                errorCode = e.errorCode
            }
        this.errorCode = errorCode
    }


    constructor(message: String?, errorCode: Int) : super(message) {
        this.errorCode = errorCode
    }


    constructor(errorCode: Int) {
        this.errorCode = errorCode
    }

    constructor(message: String?) : super(message) {
        // With 10004, message returns this text, or the resource string if the text is empty.
        this.errorCode = 10004
    }


    override val message: String?
        get() {
            var message = super.message

            if (TextUtils.isEmpty(message)) {
                message = FontUtils.appContext.resources.getString(R.string.better_error_serer)
            }
            when (errorCode) {
                10001 -> message = "请检查网络连接"
                10002 -> message = "没有数据"
                // Keeps the message given to the constructor
                10004 -> {
                }
                10005 -> message = "网络连接超时"
                // A cancellation gives an empty message.
                10006 -> message = ""
                10007 -> message = "手机内存不足"
                10008 -> message = "识别失败"
                else -> {
                    // Raw detail is shown only when FeatureFlags.enabled is true, and RecognizeApp
                    // sets it false at start-up. Otherwise the resource string is returned.
                    val detail = if (FeatureFlags.enabled) super.message else ""
                    return if (TextUtils.isEmpty(detail)) FontUtils.appContext.resources.getString(R.string.better_error_serer) else detail
                }
            }
            return message
        }
}
