/*
 * Mutable corner-detection settings: bounds on result count and the points found.
 */
package app.camera

import android.graphics.Point

class DetectionConfig(
    // 最小匹配结果个数
    var minResults: Int = 2,
    // 最大匹配结果个数
    var maxResults: Int = -1,
    // 扫描结果
    var points: Array<Point>? = null
)
