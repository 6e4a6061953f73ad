package com.zaltevio.recognize.model.bean

/**
 * Process-wide mutable state shared by every caller until the process ends.
 */
object RCRecordConstant {
    var IS_VERTICAL_WORDS = false

    var CURRENT_PARENT_ID = ""

    /**
     * 是否自动裁剪
     */
    var isAutoCrop = true
}
