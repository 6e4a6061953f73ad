/*
 * Wraps a file's contents as an OkHttp request body with media type multipart/form-data.
 */
package app.ext

import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody

fun File.asRequestBody(): RequestBody {

    return  asRequestBody("multipart/form-data".toMediaTypeOrNull())
}
