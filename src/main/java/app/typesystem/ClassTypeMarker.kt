/*
 * Member-less marker for class types, which are also simple types.
 */
package app.typesystem

interface ClassTypeMarker : SimpleTypeMarker
