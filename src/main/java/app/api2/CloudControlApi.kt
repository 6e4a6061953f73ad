package app.api2

import app.annotation2.MethodAlias
import app.annotation2.PathParam
import com.zaltevio.recognize.model.bean.CloudControlResp

interface CloudControlApi {
    /**
     * appId fills the path segment of the per-app control file.
     */
    @MethodAlias("/android_cloud_json/{appId}/control.json")
    suspend fun getControl(@PathParam("appId") appId: String): CloudControlResp?
}
