/*
 * Base view model that turns failures of coroutine work into observable state. callSafely wraps a
 * suspend block into an ApiResult, toggles the loading LiveData and posts error text. The launch
 * helpers start coroutines in viewModelScope with a handler that posts uncaught failures to the
 * same error LiveData. Fragments observe loadingState, errorMessages and errorCode to show these
 * to the user.
 */
package com.zaltevio.frame.base

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zaltevio.frame.exception.AppException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope
import app.fragment.ApiResult
import com.zaltevio.recognize.ext.ioExecute

abstract class BaseViewModel : ViewModel() {

    val loading = MutableLiveData<Boolean>()


    private val errorMessage = MutableLiveData<String>()

    val loadingState: LiveData<Boolean> = loading

    val loadingEvent: LiveData<Boolean> = MutableLiveData<Boolean>()

    val errorMessages: LiveData<String> = errorMessage

    val errorCode = MutableLiveData<Int>()

    /**
     * Only coroutines started through launchInScope with the default context reach this handler.
     * It wraps the throwable in AppException and posts its message, so an uncaught failure becomes
     * an error message.
     */
    private val exceptionHandler: CoroutineExceptionHandler = object :
        AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

        override fun handleException(context: CoroutineContext, exception: Throwable) {
            val exp = AppException(exception)
            showError(exp.message)
        }
    }

    /**
     * Returns an ApiResult holding the block's value on success. On failure it holds null data and
     * the failure as an AppException. ToastType.NONE skips posting the error, while ERROR and ALL
     * both post it.
     */
    suspend fun <T> callSafely(
        withLoading: Boolean = false,
        type: ToastType = ToastType.ERROR,
        block: suspend () -> T
    ): ApiResult<T> {
        if (withLoading) {
            showLoading()
        }
        return try {
            val r = block()
            if (withLoading) {
                hideLoading()
            }
            ApiResult(data = r, exception = null)
        } catch (e: CancellationException) {
            if (withLoading) {
                hideLoading()
            }
            throw e
        } catch (e: Throwable) {
            e.printStackTrace()
            // Loading is posted false here even when withLoading was false.
            hideLoading()
            val exp = if (e is AppException) e else AppException(e)
            when (type) {
                ToastType.ALL -> {
                    showError(exp.message)
                }
                ToastType.ERROR -> {
                    showError(exp.message)
                }
                else -> {}
            }
            ApiResult(data = null, exception = exp)
        }

    }

    /** callSafely as the record actions call it (needLoading shows the loading state). */
    suspend fun <T> callSafely(needLoading: Boolean, block: suspend () -> T): ApiResult<T> =
        callSafely(withLoading = needLoading, block = block)

    fun hideLoading() {
        loading.postValue(false)
    }

    fun showLoading() {
        loading.postValue(true)
    }

    /**
     * Null messages are dropped. postValue lets any thread report, and if several posts arrive
     * before the main thread runs, only the last is delivered.
     */
    fun showError(error: String?) {
        error?.let {
            errorMessage.postValue(it)
        }
    }

    fun setErrorCode(code: Int) {
        errorCode.postValue(code)
    }

    /**
     * Passing another context drops the default handler, so uncaught failures in that coroutine no
     * longer reach errorMessages.
     */
    fun launchInScope(
        context: CoroutineContext = exceptionHandler,
        scope: CoroutineScope = viewModelScope,
        block: suspend CoroutineScope.() -> Unit
    ): Job {
        return scope.launch(
            context,
            block = block
        )
    }

    /**
     * Same as launchInScope, under the name most view models call.
     */
    fun launchSafely(
        context: CoroutineContext = exceptionHandler,
        scope: CoroutineScope = viewModelScope,
        block: suspend CoroutineScope.() -> Unit
    ): Job = launchInScope(context, scope, block)

    /**
     * Runs block on the IO dispatcher inside viewModelScope; failures go to errorMessages like
     * launchInScope.
     */
    fun launchIO(block: suspend CoroutineScope.() -> Unit): Job =
        launchInScope(block = { ioExecute { block() } })
}
