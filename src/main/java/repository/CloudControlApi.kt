package repository

import com.zaltevio.recognize.model.bean.CloudControlBean
import com.zaltevio.recognize.model.bean.CloudControlResp

/**
 * Both lookups return nullable results, so callers must handle null.
 */
interface CloudControlApi {

    suspend fun fetchCloudControlBean(): CloudControlBean?

    suspend fun fetchCloudControl(key: String): CloudControlResp?
}
