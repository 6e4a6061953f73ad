package app.api2

import com.zaltevio.recognize.model.bean.RCApiData
import com.zaltevio.recognize.model.bean.RCOcrBean

import app.annotation2.MethodValues
import app.annotation2.ValueEncodedParam
import app.annotation2.MethodTag
import app.annotation2.ParamFlag

import okhttp3.RequestBody

/**
 * Both calls declare Content-Type application/octet-stream. The file travels as the raw
 * RequestBody, and every other argument travels through the annotated keys beside it. For chunked
 * uploads, chunk and chunks describe the piece being sent. fileIndex defaults to 0, so callers may
 * leave it out.
 */
interface OcrApi {
    // Post: Content-Type: application/octet-stream
    @MethodValues("Content-Type: application/octet-stream")
    @MethodTag("api/v4/quickocr")
    suspend fun quickOcr(
        @ValueEncodedParam("ocrtype") ocrType: String,
        @ValueEncodedParam("langtype") langType: String,
        @ValueEncodedParam("filename") fileName: String,
        @ValueEncodedParam("isoutfile") isOutFile: Int,
        @ValueEncodedParam("isparagraph") isParagraph: Int,
        @ValueEncodedParam("isposition") isPosition: Int,
        @ValueEncodedParam("verticallayout") verticalLayout: Int,
        @ValueEncodedParam("none") none: String,
        @ValueEncodedParam("usertoken") userToken: String?,
        @ParamFlag file: RequestBody
    ): RCOcrBean?

    // 分块上传文件
    @MethodValues("Content-Type: application/octet-stream")
    @MethodTag("api/v4/uploadfile")
    suspend fun uploadFileChunk(
        @ValueEncodedParam("tasktag") taskTag: String,
        @ValueEncodedParam("timestamp") timestamp: Int,
        @ValueEncodedParam("tasktoken") taskToken: String,
        @ValueEncodedParam("chunk") chunk: Int,
        @ValueEncodedParam("chunks") chunks: Int,
        @ValueEncodedParam("fileindex") fileIndex: Int = 0,
        @ParamFlag file: RequestBody
    ): RCApiData?
}
