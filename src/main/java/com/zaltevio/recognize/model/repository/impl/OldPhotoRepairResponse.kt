/*
 * Sends an OCR result's cropped image to the asynchronous photo colour repair call under the given
 * name and returns the call's response.
 */
package com.zaltevio.recognize.model.repository.impl

import com.zaltevio.recognize.model.bean.OldPhotoRepairAsyncResponse
import com.zaltevio.recognize.model.bean.RCOcrResultBean
import java.io.File
import okhttp3.RequestBody.Companion.asRequestBody

internal suspend fun OcrRepositoryImpl.oldPhotoRepairResponse(imageName: String, ocrResultBean: RCOcrResultBean): OldPhotoRepairAsyncResponse {
    // cropFile is read when the request body is written, so a missing file fails during the call.
    return photoRepairApi.photoColourRepairAsync(imageName, File(ocrResultBean.cropFile).asRequestBody())
}
