/*
 * Mutable data class of tuning values that filter and repair crop results across preview frames.
 */
package app.camera

data class FindCropConfig(
    // 扫面预览指定帧内的序列中找出最大的那个结果
    var preCountFrameNum:Int = 5,
    // 缓存最近的若干帧扫描结果，用于扫描结果的过滤和修复
    var maxCache:Int = 8,
    // 在预览去抖中的最大允许修复倍数
    var maxFixScale:Float = 0.1f,
    // 预览和缓存的帧数比例
    var correctNum:Int = 3,

    var isFilter:Boolean = true
)
