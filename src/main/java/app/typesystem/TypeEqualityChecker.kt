/*
 * One subtype test between simple types; TypeSystemContext extends this interface.
 */
package app.typesystem

interface TypeEqualityChecker {
  fun isSubtype(subType: SimpleTypeMarker, superType: SimpleTypeMarker): Boolean
}
