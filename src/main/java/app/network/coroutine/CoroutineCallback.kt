/*
 * Adapts a callback-style call to a suspended coroutine: a failure resumes the continuation by
 * throwing t, and every response, whatever its status, resumes it with the whole Response.
 */
package app.network.coroutine

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import retrofit2.Call
import app.network.coroutine.Callback
import retrofit2.Response

class CoroutineCallback(val continuation: Continuation<Any>) : Callback<Any> {
  override fun onFailure(call: Call<Any>, t: Throwable) {
    continuation.resumeWithException(t)
  }

  override fun onResponse(call: Call<Any>, response: Response<Any>) {
    continuation.resume(response)
  }
}
