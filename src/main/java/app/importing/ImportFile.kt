/*
 * Holds a file path together with its password for importing.
 */
package app.importing

data class ImportFile(
        val path: String,
        val password: String,
)
