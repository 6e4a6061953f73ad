/*
 * Callback with a single no-argument action, run when invoked.
 */
package app.ui.dialog

interface ActionCallback {

    fun onAction()
}
