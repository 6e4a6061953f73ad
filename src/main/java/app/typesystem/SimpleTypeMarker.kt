/*
 * Member-less marker for simple types; it extends TypeMarker directly.
 */
package app.typesystem

interface SimpleTypeMarker : TypeMarker
