/*
 * Holds a tip's video, cover Int, message and number, with default button text.
 */
package app.ui.dialog

data class VideoTipsData constructor(
    val video: String,
    val cover: Int,
    val message: CharSequence,
    val num: Int,
    val btnText: String = "我知道了"
)
