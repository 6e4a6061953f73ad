/*
 * Enumerates the PDF tool menu entries, each with a drawable, a title and a selection flag that,
 * because it lives on enum singletons, is shared app-wide.
 */
package com.zaltevio.recognize.ui.fragment

import com.zaltevio.recognize.R

enum class PdfMenu(val icon: Int, val title: String, var isSelect: Boolean = false) {
    PdfAddWater(R.drawable.biaoti_tianjiashuiyin_yuanse, "添加水印"),
    PdfSecret(R.drawable.jiami, "PDF加密"),
    PdfSign(R.drawable.icon_item1, "PDF签名"),
    PdfCompress(R.drawable.yasuosvg, "PDF压缩"),
    PdfFixDirection(R.drawable.shixiang, "PDF调方向"),
    PdfFixSize(R.drawable.tiaochizhun, "PDF调尺寸")
}
