/*
 * Maps OCR service error codes to user-facing messages. Each code from 20005 to 20025 has its own
 * fixed text. Any other code falls back to the inherited message, or to the better_error_serer
 * string resource when that message is null or empty.
 */
package com.zaltevio.recognize.model.ex

import android.text.TextUtils
import app.util.FontUtils
import com.hd.rectificationlib.R
import com.zaltevio.frame.exception.AppException

class OcrException(code: Int) : AppException(code) {
    override val message: String?
        get() {
            // The when yields null for any unlisted code, and that null is what sends control to
            // the fallback below. For example, 20013 returns its text directly, while 30000
            // reaches super.message.
            val message = when (errorCode) {
                20005 -> "文件名重复"
                20006 -> "文件夹名重复"
                20007 -> "文件下载失败"
                20008 -> "图片尺寸太小"
                20009 -> "文件大小超出限制(50M)"
                20010 -> "文件大小超出限制(20M)"
                20011 -> "图片尺寸超过限制"
                20012 -> "转换失败"
                20013 -> "识别内容为空"
                20014 -> "提取视频声音失败"
                20015 -> "暂不支持大于200M的音频"
                20016 -> "图片压缩失败"
                20017 -> "图片修改尺寸失败"
                20018 -> "参数错误"
                20019 -> "不支持的图片尺寸"
                20020 -> "获取证件照失败"
                20021 -> "照片尺寸过小,不支持修复"
                20022 -> "不支持的照片尺寸"
                20023 -> "PDF文件不包含图片"
                20024 -> "提取PDF页失败"
                20025 -> "PDF合并失败"
                else -> null
            }
            if (message != null) {
                return message
            } else {
                val msg = super.message
                if (TextUtils.isEmpty(msg))
                    return  FontUtils.appContext.resources.getString(R.string.better_error_serer)
                else return msg
            }
        }
}
