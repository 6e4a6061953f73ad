/*
 * Converts an HTTP response body to a value with a Moshi adapter, dropping a leading UTF-8 byte
 * order mark and rejecting bodies that hold more than one JSON value.
 */
package retrofit2.converter.moshi

import android.util.Log
import com.google.gson.Gson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import okhttp3.ResponseBody
import okio.ByteString
import okio.ByteString.Companion.decodeHex
import retrofit2.Converter

class CustomResponseBodyConverter<T>(
    private val converter: JsonAdapter<T>
) : Converter<ResponseBody, T> {

    // UTF-8 byte order mark
    private val prefix: ByteString = "EFBBBF".decodeHex()

    private val gson: Lazy<Gson> = lazy { Gson() }

    override fun convert(value: ResponseBody): T? {
        Log.d("debug_tag", "convert() called with: value = ${value}")
        // The use block closes the body on return and when parsing throws.
        value.use {
            val source = value.source()
            // rangeEquals only peeks at the first three bytes, so a body without the mark is read
            // from its start.
            if (source.rangeEquals(0, prefix)) {
                source.skip(prefix.size.toLong())
            }
            val reader = JsonReader.of(source)
            val result = converter.fromJson(reader)
            // Trailing content after the first value fails here instead of being silently ignored.
            if (reader.peek() != JsonReader.Token.END_DOCUMENT) {
                throw JsonDataException("JSON document was not fully consumed.")
            }
            return result
        }
    }
}
