/*
 * Member-less marker: captured type parameters are also type parameter markers.
 */
package app.typesystem

interface CapturedTypeParameter : TypeParameterMarker
