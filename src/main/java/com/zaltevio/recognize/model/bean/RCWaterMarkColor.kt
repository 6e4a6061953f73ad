package com.zaltevio.recognize.model.bean

/**
 * 水印颜色的定义
 */
object RCWaterMarkColor {

    /**
     * 24-bit RGB with no alpha byte: ORANGE 0xFF8F1E is R=255, G=143, B=30.
     */
    val BLACK = 0x000000//纯黑

    val WHITE = 0xFFFFFF//纯白

    val BLUE = 0x4F8DFF//蓝色

    val ORANGE = 0xFF8F1E//橙色

    val RED = 0xF32C18//红色
}
