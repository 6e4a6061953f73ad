/*
 * Result codes for adding an item, each with its display message.
 */
package com.zaltevio.recognize.ui.fragment.home

enum class AddResult(val message: String) {
    //Error message
    SUCCESS(""),
    ERROR_REPEAT("重复"),
    ERROR_OVER_NUM("常用工具最多添加15个，\n超出部分请先移除后再添加")
}
