package app.ext

/**
 * Holds a callback with a mutable click time and count, both starting at zero.
 */
class RepeatClickState(val callback: () -> Unit) {

    var lastClickTime: Long = 0
    var clickCount: Int = 0
}
