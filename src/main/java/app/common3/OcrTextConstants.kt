package app.common3

/**
 * 共享文本状态
 * Shared text state
 */
object OcrTextConstants {
    /** 主要文本内容 */
    var primaryText = ""
    
    /** 次要文本内容 */
    var secondaryText = ""
    
    /** 第三文本内容 */
    var tertiaryText = ""
}
