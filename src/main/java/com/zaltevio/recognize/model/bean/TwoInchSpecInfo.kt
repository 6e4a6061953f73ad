package com.zaltevio.recognize.model.bean

// 二寸
object TwoInchSpecInfo: SpecInfo(
    4,
    1,
    "二寸",
    0,
    413,
    579,
    35,
    49
)
