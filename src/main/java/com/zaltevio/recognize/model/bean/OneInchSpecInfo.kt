package com.zaltevio.recognize.model.bean

/**
 * A single shared spec with a fixed output of 295 by 413, taller than wide.
 */
object OneInchSpecInfo : SpecInfo(
    type = 1,
    order = 1,
    name = "一寸",
    outputWidth = 295,
    outputHeight = 413,
    titleSizeSp = 25,
    descSizeSp = 35,
)
