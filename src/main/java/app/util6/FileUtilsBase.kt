/*
 * Empty open base class, extended by FileUtils2, declaring no members.
 */
package app.util6

open class FileUtilsBase
