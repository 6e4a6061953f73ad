package com.zaltevio.recognize.model.repository.impl

import com.zaltevio.recognize.model.bean.RCCorrectionRequestBody
import com.zaltevio.recognize.model.bean.RCCorrectionResponse

import java.util.ArrayList

/**纠错 */
private suspend fun  OcrRepositoryImpl.errorCorrection(list:ArrayList<String>):RCCorrectionResponse{
    // The whole list goes out in a single request body and call.
    return apiService2.submitCorrection(RCCorrectionRequestBody(list).toRequestBody())
}
