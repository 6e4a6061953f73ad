/*
 * Coroutine exception handler that prints the exception, shows its AppException message through
 * the view model and posts 100 to stageProgress, leaving the overall progress value untouched.
 */
package app.ocr

import com.zaltevio.frame.exception.AppException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class ResultErrorHandler(key : CoroutineExceptionHandler.Key, val viewModel: OcrViewModel)
    : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {


    override fun handleException(context: CoroutineContext, exception: Throwable) {
        println("Caught $exception")
        viewModel.showError(AppException(exception).message)
        viewModel.stageProgress.postValue(100)
    }
}
