package com.zaltevio.recognize.model.bean

/**
 * Page size of a generated PDF, width and height in mm (portrait). Auto follows each image; it
 * carries the A4 size for the code that needs one.
 */
enum class RCPdfSize(val width: Int, val height: Int) {
    Auto(210, 297),
    A3(297, 420),
    A4(210, 297),
    A5(148, 210),
    B4(250, 353),
    B5(176, 250)
}
