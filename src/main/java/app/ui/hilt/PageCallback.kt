package app.ui.hilt

/**
 * Events a page reports to its host. Every member takes no arguments and returns nothing.
 */
interface PageCallback {
    fun onPhotosChanged()
    fun onCleared()
    fun onAddMoreRequested()
    fun onDemoShown()
    fun onRotateRequested()
}
