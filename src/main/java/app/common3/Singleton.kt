/*
 * Declares an empty object with no members or state.
 */
package app.common3

object Singleton
