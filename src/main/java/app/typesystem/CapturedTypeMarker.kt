/*
 * Member-less marker interface; captured types also count as simple types.
 */
package app.typesystem

interface CapturedTypeMarker : SimpleTypeMarker
