package adapter

/**
 * Holds a callback and a timestamp that starts at 0.
 */
class ItemState(val items: () -> Unit) {
    var timestamp = 0L
}
