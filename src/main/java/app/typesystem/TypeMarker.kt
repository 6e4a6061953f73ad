/*
 * Member-less base marker shared by simple types and type parameters.
 */
package app.typesystem

interface TypeMarker
