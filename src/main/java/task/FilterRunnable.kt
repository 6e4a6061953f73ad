package task

import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.zaltevio.recognize.model.bean.RCOcrResultBean
import com.zaltevio.recognize.ui.view.FilterView
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * Posted by FilterView: runs its image work in a coroutine on the main thread, in the scope of the
 * view's lifecycle owner when it has one, so the work stops with the screen.
 */
class FilterRunnable(
    private val view: FilterView,
    private val update: Boolean,
    private val data: RCOcrResultBean
) : Runnable {
    override fun run() {
        val scope = view.findViewTreeLifecycleOwner()?.lifecycleScope ?: MainScope()
        scope.launch {
            view.handlerFilter(update, data)
        }
    }
}
