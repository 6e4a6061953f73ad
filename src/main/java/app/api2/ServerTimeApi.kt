/*
 * Retrofit interface that reads the server's UTC time and downloads any file by full URL as a raw
 * body.
 */
package app.api2

import retrofit2.http.GET
import retrofit2.http.Url
import com.zaltevio.recognize.model.bean.RCRCApiServerTime
import okhttp3.ResponseBody

interface ServerTimeApi {
    @GET("/api/v4/getUTCTime")
    suspend fun getServerTime(): RCRCApiServerTime

    @GET
    suspend fun downloadFile(@Url url: String): ResponseBody
}
