package repository

import com.zaltevio.recognize.model.bean.CloudControlBean
import com.zaltevio.recognize.model.bean.CloudControlResp

/**
 * getPrice answers the price settings (a failed request throws); fetchCloudControl may answer null.
 */
interface CloudControlApi {

    suspend fun getPrice(): CloudControlBean

    suspend fun fetchCloudControl(key: String): CloudControlResp?
}
