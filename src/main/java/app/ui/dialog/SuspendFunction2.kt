/*
 * Declares three no-argument callbacks: clear, cancel and edit.
 */
package app.ui.dialog

interface SuspendFunction2 {
    fun clear()
    fun cancel()
    fun edit()
}
