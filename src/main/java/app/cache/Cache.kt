/*
 * Key-based store of CacheEntry objects supporting lookup, listing, insertion, replacement and
 * clearing.
 */
package app.cache

interface Cache {
    fun get(key: String): CacheEntry?
    val all: List<CacheEntry>
    fun put(key: String, entry: CacheEntry)
    fun replace(key: String, entry: CacheEntry)
    fun clear()
}
