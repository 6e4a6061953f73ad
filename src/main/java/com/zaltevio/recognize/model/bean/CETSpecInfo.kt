/*
 * Photo spec for the exam: 144×192 px, 33×48 mm, three background colours.
 */
package com.zaltevio.recognize.model.bean

object CETSpecInfo : SpecInfo(
    40,
    4,
    "英语四六级考试",
    width = 48 * 3,
    height = 12 * 16,
    width_mm = 33,
    height_mm = 48,
    colors = listOf("white", "blue", "red"),
    hex_colors = listOf("#FFFFFF", "#3C90E8", "#F00001")
)
