/*
 * Cancel and confirm callbacks that NameInputDialog implements.
 */
package app.ui.dialog

interface InputActionListener {
    fun onCancel()
    fun onConfirm()
}
