/*
 * Declares a single operation that takes a no-argument callback for cache binding.
 */
package app.cache

interface CacheAware {
    public fun bindCache(callback: ()->Unit) 
}
