/*
 * Declares Retrofit suspend endpoints that post raw bytes as application/octet-stream: quick OCR
 * on a whole file with its options in the query string, and upload of a file one chunk per call.
 */
package app.api2

import com.zaltevio.recognize.model.bean.RCApiData
import com.zaltevio.recognize.model.bean.RCOcrBean

import retrofit2.http.Headers
import retrofit2.http.Query
import retrofit2.http.POST
import retrofit2.http.Body

import okhttp3.RequestBody

/**
 * Paths without a leading slash resolve under the base URL's path. A null user token is left out
 * of the query, and fileIndex falls back to 0 when the caller omits it.
 */
interface OcrApi {
    // Post: Content-Type: application/octet-stream
    @Headers("Content-Type: application/octet-stream")
    @POST("api/v4/quickocr")
    suspend fun quickOcr(
        @Query("ocrtype") ocrType: String,
        @Query("langtype") langType: String,
        @Query("filename") fileName: String,
        @Query("isoutfile") isOutFile: Int,
        @Query("isparagraph") isParagraph: Int,
        @Query("isposition") isPosition: Int,
        @Query("verticallayout") verticalLayout: Int,
        @Query("none") none: String,
        @Query("usertoken") userToken: String?,
        @Body file: RequestBody
    ): RCOcrBean

    // 分块上传文件
    @Headers("Content-Type: application/octet-stream")
    @POST("api/v4/uploadfile")
    suspend fun uploadFileChunk(
        @Query("tasktag") taskTag: String,
        @Query("timestamp") timestamp: Int,
        @Query("tasktoken") taskToken: String,
        @Query("chunk") chunk: Int,
        @Query("chunks") chunks: Int,
        @Query("fileindex") fileIndex: Int = 0,
        @Body body: RequestBody
    ): RCApiData
}
