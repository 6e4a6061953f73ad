package com.zaltevio.recognize.model.bean

import com.zaltevio.recognize.utils.ConvertObjectToMap
import okhttp3.RequestBody

/**
 * Base of the request beans that are posted as a signed JSON body.
 */
abstract class RCBaseRequestBean {
    open fun toRequestBody(): RequestBody = ConvertObjectToMap.toSignedBody(this)
}
