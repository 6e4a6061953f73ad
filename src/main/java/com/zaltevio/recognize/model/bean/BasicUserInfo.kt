/*
 * Mutable profile. sex maps gender 1 or 2 to a label, and any other value, null included, to "/".
 */
package com.zaltevio.recognize.model.bean

data class BasicUserInfo(
    var gender: Int? = 0,
    var birthday: String? = "/"
) {
    val sex: String
        get() = when (gender) {
            1 -> "男"
            2 -> "女"
            else -> "/"
        }
}
