/*
 * Member-less marker for flexible types, a kind of KotlinTypeMarker.
 */
package app.typesystem

interface FlexibleTypeMarker : KotlinTypeMarker
