/*
 * Member-less marker for type parameters, a subtype of TypeMarker.
 */
package app.typesystem

interface TypeParameterMarker : TypeMarker
