package app.ui.hilt

/**
 * Callbacks for closing, editing a name, resetting and numbered pause, resume and destroy steps.
 */
interface PhoneLoginActions {
    fun onClose()
    fun editName()
    fun onPause2()
    fun onResume2()
    fun onReset()
    fun onDestroy2()
}
