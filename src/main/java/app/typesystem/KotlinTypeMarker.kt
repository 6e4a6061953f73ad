/*
 * Member-less marker taken by the TypeSystemContext bound and nullability queries.
 */
package app.typesystem

interface KotlinTypeMarker
