/*
 * Defines quick transform state strings under a source-retained annotation: transform result,
 * transforming, and select file.
 */
package com.zaltevio.recognize.model.bean

import kotlin.annotation.AnnotationRetention.SOURCE

@Retention(SOURCE)
annotation class QuickTransformState {
    companion object {
        const val transformResult = "转换结果"
        const val beingTransform = "转换中"
        const val selectFile = "选择文件"
    }
}
