/*
 * Builds the message for correction errors. Code 400001 gets a fixed empty-result text. Any other
 * code gets the inherited message, or the better_error_serer string resource when that is null or
 * empty.
 */
package com.zaltevio.recognize.model.ex

import android.text.TextUtils
import app.util.FontUtils
import com.hd.rectificationlib.R
import com.zaltevio.frame.exception.AppException

class CorrectionException(code: Int) : AppException(code) {
    override val message: String?
        get() {
            if (errorCode == 400001){
                return "识别内容为空"
            }
            val msg = super.message
            if (TextUtils.isEmpty(msg))
                return  FontUtils.appContext.resources.getString(R.string.better_error_serer)
            else return msg
        }
}
