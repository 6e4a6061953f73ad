/*
 * A fixed photo spec of 295×413 pixels and 25×35 mm, with three named colors and matching hex
 * codes.
 */
package com.zaltevio.recognize.model.bean

object ResumeSpecInfo : SpecInfo(
    width = 295,
    height = 413,
    height_mm = 35,
    width_mm = 25,
    name = "简历照片",
    tab = 5,
    spec = 22,

    colors = listOf("white", "blue", "red"),
    hex_colors = listOf("#FFFFFF", "#3C90E8", "#F00001")
)
