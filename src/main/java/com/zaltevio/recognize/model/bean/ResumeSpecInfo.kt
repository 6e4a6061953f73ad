package com.zaltevio.recognize.model.bean

/**
 * Each background name sits at the same index as its hex color, e.g. "blue" and #3C90E8.
 */
object ResumeSpecInfo : SpecInfo(
    width = 295,
    height = 413,
    
    dpi = 35,
    fileSize = 25,
    desc = "简历照片",
    unit = 5,
    specSize = 22,

    background = listOf("white", "blue", "red"),
    colors = listOf("#FFFFFF", "#3C90E8", "#F00001")
)
