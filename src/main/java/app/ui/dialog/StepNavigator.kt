/*
 * Callbacks to go back, go forward, finish or close a stepped flow.
 */
package app.ui.dialog

interface StepNavigator {
    fun onPrevious()
    fun onNext()
    fun onFinish2()
    fun close()
}
