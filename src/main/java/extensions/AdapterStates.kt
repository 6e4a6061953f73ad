package extensions

import adapter.BaseBinderAdapter
import callbacks.ResultListener

/**
 * The list states of a section: with no data it shows its empty row (onCreateHeaderViewHolder), or its
 * fail row (onCreateFailHolder) once a load is reported failed to its dataListeners; a success clears that.
 */
fun BaseBinderAdapter<*>.setupStates() {
    setupEmptyView()
    dataListeners.add(LoadStateListener(this))
}

private class LoadStateListener(private val section: BaseBinderAdapter<*>) : ResultListener {
    override fun onSuccess(code: Int) {
        if (section.loadFailed) {
            section.loadFailed = false
            section.dataObservers.forEach { it.onChanged(section) }
        }
    }

    override fun onFail(code: Int, message: String?) {
        section.loadFailed = true
        section.dataObservers.forEach { it.onChanged(section) }
    }
}
