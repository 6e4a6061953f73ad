/*
 * Models an outcome as Success holding a non-null value or Error holding an exception; Error,
 * typed Nothing, fits any RCResultKT<T> through covariance.
 */
package com.zaltevio.recognize.model.bean

sealed class RCResultKT<out T : Any> {

    data class Success<out T : Any>(val data: T) : RCResultKT<T>()
    data class Error(val exception: Exception) : RCResultKT<Nothing>()

    override fun toString(): String {
        return when (this) {
            is Success<*> -> "Success[data=$data]"
            is Error -> "Error[exception=$exception]"
        }
    }
}
