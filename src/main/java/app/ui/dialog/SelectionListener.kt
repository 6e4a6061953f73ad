/*
 * Callbacks for a positive or a negative choice.
 */
package app.ui.dialog

interface SelectionListener {
    fun onPositive()
    fun onNegative()
}
