/*
 * Declares eleven UI callbacks that take no arguments; an implementer must supply every one.
 */
package app.ui.hilt

interface UiCallback {
    fun onShow2()
    fun onHide2()
    fun onRefresh2()
    fun onCancel()
    fun onConfirm()
    fun onReset()
    fun onPause3()
    fun onResume3()
    fun onSave()
    fun onClear()
    fun onDismiss2()
}
