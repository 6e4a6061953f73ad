/*
 * HashMap-backed Cache in which put and replace behave the same, each overwriting any entry
 * already stored under the key.
 */
package app.cache

public class InMemoryCache : Cache {
    @JvmField
    val cache: HashMap<String, CacheEntry> = HashMap<String, CacheEntry>()

    /**
     * Returns null when the key has no entry.
     */
    public override fun get(groupId: String): CacheEntry? 
       = cache[groupId]

    public override val all: List<CacheEntry>
       get() = cache.values.toList()
    
    
    public override fun put(groupId: String, entry: CacheEntry) {
        cache[groupId] = entry
    }

    public override fun replace(groupId: String, entry: CacheEntry) {
        cache[groupId] = entry
    }
    public override fun clear() { 
        cache.clear() 
    }
}
