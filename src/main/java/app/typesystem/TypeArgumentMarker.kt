/*
 * Member-less marker for a single type argument, unrelated to TypeMarker.
 */
package app.typesystem

interface TypeArgumentMarker
