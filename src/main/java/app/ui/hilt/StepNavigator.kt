/*
 * Contract for moving through a stepped flow and for ending, cancelling or retrying it.
 */
package app.ui.hilt

interface StepNavigator {
    fun next()

    fun previous()

    fun finish()

    fun cancel()

    fun retry()

}
