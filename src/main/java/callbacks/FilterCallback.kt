/*
 * Generic predicate that takes a value and two ints and returns true or false.
 */
package callbacks

interface FilterCallback<T> {
    fun test(cost: T, first: Int, second: Int): Boolean
}
