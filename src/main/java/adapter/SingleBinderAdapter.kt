/*
 * Adds firstItem to the base adapter: the first data element, or null when the data is empty.
 */
package adapter

abstract class SingleBinderAdapter<T> : BaseBinderAdapter<T>() {
    val firstItem: T? get() = if (data.isEmpty()) null else data[0]
}
