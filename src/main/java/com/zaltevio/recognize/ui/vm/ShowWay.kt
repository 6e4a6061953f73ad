/*
 * Display modes: type becomes the view-type hundreds digit, and GRID's count is 2.
 */
package com.zaltevio.recognize.ui.vm

// 显示模式枚举
enum class ShowWay ( val type: Int,  val count: Int = 1) {
    LINE(1), GRID(2,  2), CONTENT(3),
}
