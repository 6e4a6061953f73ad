/*
 * Declares confirm, cancel and close hooks; every implementer must supply all three.
 */
package app.ui.dialog

interface DialogCallback {
    fun onConfirm()
    fun onCancel()
    fun close()
}
