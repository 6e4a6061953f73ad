/*
 * Declares the same three no-argument actions as ResultCallback, but as a separate, unrelated
 * type.
 */
package app.ui.hilt

interface ResultListener {
    fun onPrimary()
    fun editName()
    fun share()
}
