/*
 * Describes a record's filter by OCR type, grade and subject.
 */
package com.zaltevio.recognize.model.bean

import android.text.TextUtils

data class RcRecordTag(
    val ocrType: RCOcrType = RCOcrType.OCR_ALL,
    val grade: String = "",
    val subject: String = ""
) {

    /**
     * Picks a label by priority: grade first, then subject, else the OCR type's des text.
     */
    fun getTag(): String {
        if (!TextUtils.isEmpty(grade)) {
            return grade
        } else if (!TextUtils.isEmpty(subject)) {
            return subject
        } else {
            return ocrType.des
        }
    }

    fun isAll(): Boolean {
        return TextUtils.isEmpty(grade) && TextUtils.isEmpty(subject) && (ocrType == RCOcrType.OCR_ALL)
    }
}
