package app.ui.dialog

/**
 * The three actions of the edit/clear/cancel sheet.
 */
interface EditActions {
    fun edit()
    fun clear()
    fun cancel()
}
