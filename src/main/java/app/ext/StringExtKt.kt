/*
 * Encodes a string as an OkHttp request body with media type multipart/form-data.
 */
package app.ext

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

fun String.toRequestBody(): RequestBody {
    return toRequestBody("multipart/form-data".toMediaTypeOrNull())
}
