/*
 * Holds dialog content; only assets must be given, and every other field has a default.
 */
package app.ui.dialog

data class JsonData(
    val assets: String,
    val btnText: String = "我知道了",
    val contentList: List<CharSequence> = arrayListOf(),
    val startNumIndex: Int = 1,
    val title: String = "",
    val content: String = "",
    val height: Int = 0
)
