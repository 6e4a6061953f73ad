/*
 * Retrofit interface that fetches a per-app control JSON document by GET, keyed by app id.
 */
package app.api2

import retrofit2.http.GET
import retrofit2.http.Path
import com.zaltevio.recognize.model.bean.CloudControlResp

interface CloudControlApi {
    @GET("/android_cloud_json/{appId}/control.json")
    suspend fun getControl(@Path("appId") appId: String): CloudControlResp
}
