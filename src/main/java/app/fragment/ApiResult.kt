/*
 * Carries either data or an AppException from a call and lets callers chain success, error and
 * mapping steps.
 */
package app.fragment

import com.zaltevio.frame.exception.AppException

class ApiResult<T>(var data: T?, val exception: AppException?) {
    /**
     * Nothing runs when there is no exception or when action is null.
     */
    fun onError(action: ((e: AppException) -> Unit)?) {
        exception?.let { action?.invoke(it) }
    }

    /** Hands the data to action when the call succeeded; the same result is returned. */
    fun onSuccess(action: (data: T) -> Unit): ApiResult<T> {
        if (exception == null) data?.let(action)
        return this
    }

    infix fun <K> map(func: (data: T) -> K): ApiResult<K> {
        exception?.let {
            // An existing error passes through unchanged and func is never called.
            return ApiResult(null, exception)
        }
        try {
            data?.let {
                return ApiResult(func(it), null)
            }
        } catch (e: Throwable) {
            // Anything func throws is wrapped into the result instead of escaping.
            return ApiResult(null, AppException(e))
        }
        // Reached when there is no exception but data is null.
        return ApiResult(null, AppException(10002))
    }
}
