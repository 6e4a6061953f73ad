/*
 * Coroutine exception handler for the quick-transform view model. An OcrException's own message is
 * shown directly, while any other error is first wrapped in AppException. In both cases
 * mutableProgress is then posted 100.
 */
package app.ui.hilt

import com.zaltevio.frame.exception.AppException
import com.zaltevio.recognize.model.ex.OcrException
import com.zaltevio.recognize.ui.fragment.QuickTransformFragment
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class QuickTransformExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    val viewModel: QuickTransformFragment.QuickTransformViewModel,
) :
    AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // OcrException messages are shown without being wrapped, so their text reaches the user
        // unchanged.
        if (exception is OcrException) {
            viewModel.showError(exception.message)
        } else {
            viewModel.showError(AppException(exception).message)
        }
        viewModel.mutableProgress.postValue(100)
    }

}
