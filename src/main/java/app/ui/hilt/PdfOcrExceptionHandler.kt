/*
 * Coroutine exception handler for the PDF OCR view model. Any uncaught failure is wrapped in
 * AppException to show its message as an error, and then progress2 is posted -1.
 */
package app.ui.hilt

import com.zaltevio.frame.exception.AppException
import com.zaltevio.recognize.ui.fragment.PdfOcrViewModel
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class PdfOcrExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    val viewModel: PdfOcrViewModel,
) :
    AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        viewModel.showError(AppException(exception).message)
        viewModel.progress2.postValue(-1)
    }

}
