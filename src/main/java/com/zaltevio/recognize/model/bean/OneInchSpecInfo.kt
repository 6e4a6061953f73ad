/*
 * Fixed SpecInfo singleton with spec and tab 1 and preset sizes.
 */
package com.zaltevio.recognize.model.bean

object OneInchSpecInfo : SpecInfo(
    spec = 1,
    tab = 1,
    name = "一寸",
    width = 295,
    height = 413,
    width_mm = 25,
    height_mm = 35,
)
