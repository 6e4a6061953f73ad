package app.util

/**
 * Puts the given image resource ids in random order, as the item list of an adapter; null gives
 * an empty list.
 */
object ImageIdShuffler {

    @JvmStatic
    fun shuffle(list: ArrayList<Int?>?): MutableList<Any?> {
        val items: MutableList<Any?> = ArrayList(list ?: emptyList<Int?>())
        items.shuffle()
        return items
    }
}
