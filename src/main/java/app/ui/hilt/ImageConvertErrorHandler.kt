/*
 * Coroutine exception handler that reacts to any uncaught exception by showing a fixed string
 * resource as an error through the view model. The exception itself is not inspected, logged or
 * rethrown here.
 */
package app.ui.hilt

import app.util.FontUtils
import com.zaltevio.recognize.ui.fragment.ImageConvertViewModel
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class ImageConvertErrorHandler(
    key: CoroutineExceptionHandler.Key,
    @JvmField val viewModel: ImageConvertViewModel
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    public override fun handleException(context: CoroutineContext, exception: Throwable) {
        viewModel.showError(FontUtils.appContext.getString(2131821789))
    }
}
