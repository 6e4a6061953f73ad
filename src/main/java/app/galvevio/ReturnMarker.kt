/*
 * Declares an empty generic marker interface typed by R, with no members.
 */
package app.galvevio

interface ReturnMarker<R>
