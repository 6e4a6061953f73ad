/*
 * Holds the one ImportFile shared process-wide; null when none is set.
 */
package app.importing

object ImportFileHolder {
    @JvmField
    var current: ImportFile? = null
}
