/*
 * Generic consumer of one value plus two ints, returning nothing.
 */
package callbacks

interface ValueCallback<T> {
    fun accept(cost: T, first: Int, second: Int)
}
