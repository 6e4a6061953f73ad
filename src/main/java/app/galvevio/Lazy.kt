/*
 * Declares a read-only holder exposing one value of covariant type T.
 */
package app.galvevio

interface Lazy<out T> {
    val value: T
}
