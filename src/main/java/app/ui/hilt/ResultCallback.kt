/*
 * Declares three no-argument actions for an implementer: a primary action, editing a name, and
 * sharing.
 */
package app.ui.hilt

interface ResultCallback {
    fun onPrimary()
    fun editName()
    fun share()
}
