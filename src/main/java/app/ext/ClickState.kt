package app.ext

/**
 * One instance is created per setOnSingleClick call and passed to ClickDispatcher.
 */
class ClickState(val callback: () -> Unit) {

    var lastClickTime: Long = 0
}
