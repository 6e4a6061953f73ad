/*
 * Declares an empty singleton object that has no state and no members.
 */
package app.galvevio

object UnitHolder
