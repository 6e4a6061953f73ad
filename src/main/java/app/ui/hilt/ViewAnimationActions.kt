package app.ui.hilt

/**
 * Six numbered action callbacks, each with no parameters and no result.
 */
interface ViewAnimationActions {

    fun onAction0()

    fun onAction1()

    fun onAction2()

    fun onAction3()

    fun onAction4()

    fun onAction5()
}
