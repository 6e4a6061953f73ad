/*
 * Member-less tag interface, declared on its own without any supertypes.
 */
package app.typesystem

interface TypeMarkerTag
