package app.ui.hilt

import com.zaltevio.frame.exception.AppException
import com.zaltevio.recognize.model.ex.OcrException
import com.zaltevio.recognize.ui.fragment.QuickTransformFragment
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * A coroutine exception handler bound to a quick-transform view model: an OcrException's message
 * is shown as is, any other throwable is wrapped in AppException and that message shown. The key
 * can only be CoroutineExceptionHandler.Key, the key coroutines look up to find a handler.
 */
class ViewModelErrorHandler(
    key: CoroutineExceptionHandler.Key, private val model: QuickTransformFragment.QuickTransformViewModel
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    override fun handleException(coroutineContext: CoroutineContext, throwable: Throwable) {
        if (throwable is OcrException) {
            model.showError(throwable.message)
        } else {
            model.showError(AppException(throwable).message)
        }
        // Posted after either branch, so the progress value reaches 100 even when the work failed.
        model.mutableProgress.postValue(100)
    }
}
