/*
 * Source-only annotation grouping the Int codes 0, 1 and 2 used as image counting categories.
 */
package com.zaltevio.recognize.model.bean

@Retention(AnnotationRetention.SOURCE)
annotation class ImageCountCategory {
    companion object {
        const val ConstructionSiteCommon = 0// 图像计数
        const val CommonLife = 1 // 日常生活图像计数
        const val GeneralStatistics = 2 // 通用统计
    }
}
