package app.api2

import app.annotation2.MethodAlias
import app.annotation2.PlainParam
import com.zaltevio.recognize.model.bean.RCRCApiServerTime
import okhttp3.ResponseBody

/**
 * downloadFile has no fixed path, so callers pass the full url.
 */
interface ServerTimeApi {
    @MethodAlias("/api/v4/getUTCTime")
    suspend fun getServerTime(): RCRCApiServerTime?

    @MethodAlias
    suspend fun downloadFile(@PlainParam url: String): ResponseBody?
}
