/*
 * Implements the imported data source by forwarding each call to one of two Retrofit services:
 * control JSON comes from CloudControlApi by app id, and price data from ObjectRecognitionApi's
 * cloud-control endpoint. It adds no caching or error handling, so network and parsing exceptions
 * reach the caller.
 */
package app.repository

import app.api2.CloudControlApi
import app.api2.ObjectRecognitionApi
import repository.CloudControlApi as CloudControlDataSource
import com.zaltevio.recognize.model.bean.CloudControlBean
import com.zaltevio.recognize.model.bean.CloudControlRequest
import com.zaltevio.recognize.model.bean.CloudControlResp

class CloudControlRepository(
    @JvmField var controlService: CloudControlApi,
    @JvmField var objectRecognitionService: ObjectRecognitionApi
) : CloudControlDataSource {
    override suspend fun fetchCloudControl(appId: String): CloudControlResp? = controlService.getControl(appId)

    /**
     * A new CloudControlRequest is built and turned into a body on every call.
     */
    override suspend fun getPrice(): CloudControlBean = objectRecognitionService.getCloudControl(CloudControlRequest().toRequestBody())
}
