/*
 * Singleton whose toString prints the same text as Kotlin's own Unit.
 */
package app.galvevio

object Unit {
    override fun toString(): String = "kotlin.Unit"
}
