package app.home

/**
 * Implementers must provide all four no-argument callbacks.
 */
interface ToolsCallbacks {
     fun onShow()
     fun onHide()
     fun onRefresh()
     fun onReset()
}
