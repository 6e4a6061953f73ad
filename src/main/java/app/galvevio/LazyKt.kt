/*
 * Forwards both lazy overloads unchanged to the standard library's kotlin.lazy.
 */
package app.galvevio

fun <T> lazy(mode: LazyThreadSafetyMode, initializer: () -> T): kotlin.Lazy<T> = kotlin.lazy(mode, initializer)
fun <T> lazy(initializer: () -> T): kotlin.Lazy<T> = kotlin.lazy(initializer)
