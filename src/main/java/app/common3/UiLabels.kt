package app.common3

/**
 * UI 中使用的标签文字
 */
object UiLabels {
    /**
     * These are vars, so any reassignment is seen by every reader.
     */
    var labelOne: String = "单张"

    var labelTwo: String = "排版"

    var labelThree: String = "扫描结果"

    var labelFour: String = "拍图识字"

    var labelFive: String = "首页_角标"

    /** The page a VIP prompt was opened from (tracked with it). */
    var vipSource: String = ""
}
