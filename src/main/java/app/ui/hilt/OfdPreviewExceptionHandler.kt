package app.ui.hilt

import com.zaltevio.recognize.ui.fragment.OfdPreviewViewModel
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class OfdPreviewExceptionHandler(
    key:CoroutineExceptionHandler.Key,
    private val viewModel: OfdPreviewViewModel,
) :
AbstractCoroutineContextElement(key),CoroutineExceptionHandler{
    /**
     * Any uncaught failure in the coroutine marks the preview as failed; postValue allows this
     * from any thread.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        viewModel.previewFailed.postValue(true)
    }
}
