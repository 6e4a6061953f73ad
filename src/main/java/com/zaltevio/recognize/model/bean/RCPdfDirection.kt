/*
 * Lists the three orientation choices: horizontal, vertical or automatic.
 */
package com.zaltevio.recognize.model.bean

enum class RCPdfDirection {
    Horizontal,
    Vertical,
    Auto
}
