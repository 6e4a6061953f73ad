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

    /** isAutoCrop as other callers read and write it. */
    @JvmName("isAutoCropNow") fun isAutoCrop(): Boolean = isAutoCrop

    var autoCrop: Boolean
        @JvmName("autoCropNow") get() = isAutoCrop
        @JvmName("storeAutoCrop") set(value) { isAutoCrop = value }
}
